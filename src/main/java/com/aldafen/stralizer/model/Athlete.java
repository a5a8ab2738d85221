/*
 * Holds an athlete's profile string as its only field.
 */
package com.aldafen.stralizer.model;

public class Athlete {
    public String profile;
}
