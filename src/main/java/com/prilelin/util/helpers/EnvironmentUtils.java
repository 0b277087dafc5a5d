/*
 * Returns true for any environment name other than the four listed, including null.
 */
package com.prilelin.util.helpers;

public class EnvironmentUtils {

    public static Boolean isCustomEnvironment(String environment) {
        return !"integration".equals(environment) && !"stable".equals(environment) && !"staging".equals(environment) && !"production".equals(environment);
    }

}
