package com.aldafen.stralizer.activity;

import com.aldafen.stralizer.model.Activity;

import java.util.List;

import reflect.TypeReference;

/**
 * Keeps List<Activity> at runtime so Gson can parse intent JSON.
 */
class ActivityListTypeToken extends TypeReference<List<Activity>> { }
