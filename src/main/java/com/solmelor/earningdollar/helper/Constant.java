package com.solmelor.earningdollar.helper;

public class Constant {
    /** The web API's base URL; callers append the script's file name. */
    public static final String BASE_URL = "http://localhost:8080/";
}
