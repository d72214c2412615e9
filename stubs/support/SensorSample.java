// Stand-in for the verification SDK's sensor sample: one sensor reading (its type, time and
// values) as JSON; stop() ends the recording of its source.
package support;

import android.hardware.SensorEvent;

import org.json.JSONArray;
import org.json.JSONException;

import app.utils.LoadedSource;

public class SensorSample {
    public final LoadedSource source;
    public final int sensorType;
    public final long timestamp;
    public final float[] values;

    public SensorSample(LoadedSource source, SensorEvent event) {
        this.source = source;
        this.sensorType = event != null && event.sensor != null ? event.sensor.getType() : 0;
        this.timestamp = event != null ? event.timestamp : 0L;
        this.values = event != null ? event.values.clone() : new float[0];
    }

    public JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();
        array.put(timestamp);
        for (float value : values) {
            array.put((double) value);
        }
        return array;
    }

    public void stop() {
        if (source != null) {
            source.recording = false;
        }
    }
}
