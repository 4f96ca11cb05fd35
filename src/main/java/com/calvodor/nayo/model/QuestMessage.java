/*
 * Gson model of a quest message, holding an id, an int quest type that defaults to 0 when missing,
 * and a data payload.
 */
package com.calvodor.nayo.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestMessage implements Serializable {
    /**
     * Kept as a raw JsonElement, so Gson does not bind it to a class here. A reader can choose the
     * target type from questType and parse the element afterwards.
     */
    @SerializedName("data")
    private JsonElement data;
    @SerializedName("id")
    private String id;
    @SerializedName("questType")
    private int questType;

    public JsonElement getData() {
        return this.data;
    }

    public String getId() {
        return this.id;
    }

    public int getQuestType() {
        return this.questType;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }
}
