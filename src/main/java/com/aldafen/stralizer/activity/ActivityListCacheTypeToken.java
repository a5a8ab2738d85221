/*
 * Gson type token for a list of Activity objects, used when parsing cached JSON.
 */
package com.aldafen.stralizer.activity;

import com.aldafen.stralizer.model.Activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ActivityListCacheTypeToken extends TypeToken<List<Activity>> { }
