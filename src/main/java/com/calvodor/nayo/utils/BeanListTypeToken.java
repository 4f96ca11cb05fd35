/*
 * Keeps the generic type List<Region> so Gson can turn a JSON array into Region objects.
 */
package com.calvodor.nayo.utils;

import com.google.gson.reflect.TypeToken;
import com.calvodor.nayo.model.Region;

import java.util.List;

class BeanListTypeToken extends TypeToken<List<Region>> {
    public BeanListTypeToken() {}
}
