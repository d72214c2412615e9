package app.utils;

import org.json.JSONArray;

/**
 * What a receiver or a sensor listener keeps of its source: the battery level and charging state
 * (AppBroadcastReceiver), and, while recording, the accelerometer, magnetic-field, light and
 * pressure samples of a verification (DispatchTask's default mode).
 */
public class LoadedSource {
    public int level;
    public int charging;
    public boolean recording;
    public JSONArray accelerometerData;
    public JSONArray magneticData;
    public JSONArray lightData;
    public JSONArray pressureData;
}
