/*
 * Holds an error string and a message string, filled directly, from a Throwable, or by parsing
 * JSON with Gson, and prints both in toString.
 */
package com.prilelin.licenseplatedetector.models;

import com.google.gson.Gson;

public class CarReadError {
    public String error;
    public String message;

    public CarReadError(String error, String message) {
        this.error = error;
        this.message = message;
    }

    /**
     * With a null throwable both fields stay null; otherwise message takes the throwable's message
     * and error takes its cause's message, left null when there is no cause.
     */
    public CarReadError(Throwable error) {
        if (error != null) {
            this.message = error.getMessage();
            if (error.getCause() != null) {
                this.error = error.getCause().getMessage();
            }
        }
    }

    /**
     * Gson maps the JSON keys error and message onto the public fields; each call creates a new
     * Gson instance.
     */
    public static CarReadError fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, CarReadError.class);
    }

    @Override
    public String toString() {
        return "CarReadError {" +
                "error='" + error + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
