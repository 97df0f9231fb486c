package com.solmelor.earningdollar.spin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.solmelor.earningdollar.spin.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of pie slices, one per item, in its colour and labelled with its text, under a fixed
 * pointer at the top. Slot i spans the arc clockwise from i / n to (i + 1) / n of a turn from the
 * top; the wheel's rotation is added to that.
 */
public class LuckyWheelView extends View {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round;
    private float rotation;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    /** Full turns of the next spin. */
    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel through the set rounds until the middle of slot index is under the pointer. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        rotation %= 360;
        ValueAnimator animator = ValueAnimator.ofFloat(rotation, round * 360 + 360 - (index + 0.5f) * sweep);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / items.size();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 5);
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, i * sweep - 90, sweep, true, paint);
            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            canvas.drawText(items.get(i).text, cx, cy - radius * 0.7f, paint);
            canvas.restore();
        }
        canvas.restore();
        pointer.reset();
        pointer.moveTo(cx - radius / 10, 0);
        pointer.lineTo(cx + radius / 10, 0);
        pointer.lineTo(cx, cy - radius * 0.85f);
        pointer.close();
        paint.setColor(Color.parseColor("#FFC107"));
        canvas.drawPath(pointer, paint);
    }
}
