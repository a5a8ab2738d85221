/*
 * Gson type token that describes a single Activity object for Gson parsing.
 */
package com.aldafen.stralizer.activity;

import com.aldafen.stralizer.model.Activity;

import com.google.gson.reflect.TypeToken;

class ActivityTypeToken extends TypeToken<Activity> { }
