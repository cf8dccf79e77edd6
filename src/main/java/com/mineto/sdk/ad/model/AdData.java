package com.mineto.sdk.ad.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mineto.core.ad.model.BaseResponse;
import com.mineto.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad response: {"display":{..},"size":{..},"items":[{"data":{..},"info":{..}}]}, the item parts
 * parsed into the classes the request names.
 */
public class AdData {
    private DisplayInfo displayInfo;
    private SizeInfo sizeInfo;
    private List<AdItem> items = new ArrayList<>();

    /**
     * Null when the data is not such an object.
     */
    public static <P extends BaseResponse, T extends BaseResponse> AdData parse(String data, Class<P> dataCls, Class<T> infoCls) {
        try {
            JsonObject root = new JsonParser().parse(data).getAsJsonObject();
            Gson gson = new Gson();
            AdData adData = new AdData();
            adData.displayInfo = gson.fromJson(root.get("display"), DisplayInfo.class);
            adData.sizeInfo = gson.fromJson(root.get("size"), SizeInfo.class);
            JsonArray items = root.getAsJsonArray("items");
            if (items != null) {
                for (JsonElement element : items) {
                    JsonObject item = element.getAsJsonObject();
                    adData.items.add(new AdItem(gson.fromJson(item.get("data"), dataCls),
                            gson.fromJson(item.get("info"), infoCls)));
                }
            }
            return adData;
        } catch (RuntimeException e) {
            Logger.e(e);
            return null;
        }
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    public SizeInfo getSizeInfo() {
        return sizeInfo;
    }

    public List<AdItem> getItems() {
        return items;
    }
}
