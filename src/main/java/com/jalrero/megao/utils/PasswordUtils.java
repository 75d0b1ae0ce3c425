package com.jalrero.megao.utils;

/**
 * The password rules of the account screens: longer than the given minimum length.
 */
public class PasswordUtils {

    /** Whether the password has more than min characters. */
    public static boolean checkLength(String password, int min) {
        return password != null && password.length() > min;
    }

    /** Whether the password can be used: more than min characters and no spaces. */
    public static boolean isValid(String password, int min) {
        return checkLength(password, min) && !password.contains(" ");
    }
}
