package com.aldafen.stralizer.activity;

import com.aldafen.stralizer.model.Activity;

import reflect.TypeReference;

/**
 * Subclassing keeps the Activity type argument readable at runtime.
 */
class ActivityTypeToken extends TypeReference<Activity> { }
