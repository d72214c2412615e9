// Stand-in for one axis of miuix's OverScroller (the SplineOverScroller of Android's OverScroller):
// a fling along the spline deceleration curve, a bounce past an edge and a cubic spring back.
// a = start, b = current position, c = final position, d = current velocity, e = start time
// (G4.c_2 clock), f = duration in ms, g = finished; k() = update, b() = continue when finished,
// e() = finish, f(...) = fling, h(...) = spring back, a() = step and tell whether it still runs.
package c4;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

public final class c_2 {
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float INFLEXION = 0.35f;
    private static final float START_TENSION = 0.5f;
    private static final float END_TENSION = 1.0f;
    private static final float P1 = START_TENSION * INFLEXION;
    private static final float P2 = 1.0f - END_TENSION * (1.0f - INFLEXION);
    private static final int NB_SAMPLES = 100;
    private static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
    private static final float[] SPLINE_TIME = new float[NB_SAMPLES + 1];
    private static final float GRAVITY = 2000.0f;
    private static final int SPLINE = 0;
    private static final int CUBIC = 1;
    private static final int BALLISTIC = 2;

    static {
        float xMin = 0.0f;
        float yMin = 0.0f;
        for (int i = 0; i < NB_SAMPLES; i++) {
            float alpha = (float) i / NB_SAMPLES;
            float xMax = 1.0f;
            float x;
            float tx;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            SPLINE_POSITION[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x;
            float yMax = 1.0f;
            float y;
            float dy;
            while (true) {
                y = yMin + (yMax - yMin) / 2.0f;
                coef = 3.0f * y * (1.0f - y);
                dy = coef * ((1.0f - y) * START_TENSION + y) + y * y * y;
                if (Math.abs(dy - alpha) < 1E-5) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                } else {
                    yMin = y;
                }
            }
            SPLINE_TIME[i] = coef * ((1.0f - y) * P1 + y * P2) + y * y * y;
        }
        SPLINE_POSITION[NB_SAMPLES] = SPLINE_TIME[NB_SAMPLES] = 1.0f;
    }

    public double a;
    public double b;
    public double c;
    public double d;
    public long e;
    public int f;
    public boolean g = true;
    private int velocity;
    private int splineDuration;
    private int splineDistance;
    private float deceleration;
    private int over;
    private int state = SPLINE;
    private final float flingFriction = ViewConfiguration.getScrollFriction();
    private final float physicalCoeff;

    public c_2(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = SensorManager.GRAVITY_EARTH * 39.37f * ppi * 0.84f;
    }

    /** Steps the motion; returns false once it has ended (and is then finished). */
    public boolean a() {
        if (g) {
            return false;
        }
        if (!k() && !b()) {
            e();
            return false;
        }
        return true;
    }

    public void e() {
        b = c;
        g = true;
    }

    public boolean h(int start, int min, int max) {
        g = true;
        a = c = b = start;
        velocity = 0;
        e = G4.c_2.a();
        f = 0;
        if (start < min) {
            startSpringback(start, min);
        } else if (start > max) {
            startSpringback(start, max);
        }
        return !g;
    }

    public void f(int start, int velocity, int min, int max, int over) {
        this.over = over;
        g = false;
        d = this.velocity = velocity;
        f = splineDuration = 0;
        e = G4.c_2.a();
        b = a = start;
        if (start > max || start < min) {
            startAfterEdge(start, min, max, velocity);
            return;
        }
        state = SPLINE;
        double totalDistance = 0.0;
        if (velocity != 0) {
            f = splineDuration = getSplineFlingDuration(velocity);
            totalDistance = getSplineFlingDistance(velocity);
        }
        splineDistance = (int) (totalDistance * Math.signum(velocity));
        c = start + splineDistance;
        if (c < min) {
            adjustDuration(start, (int) c, min);
            c = min;
        }
        if (c > max) {
            adjustDuration(start, (int) c, max);
            c = max;
        }
    }

    public boolean b() {
        switch (state) {
            case SPLINE:
                if (f >= splineDuration) {
                    return false;
                }
                b = a = c;
                velocity = (int) d;
                deceleration = getDeceleration(velocity);
                e += f;
                onEdgeReached();
                break;
            case BALLISTIC:
                e += f;
                startSpringback((int) c, (int) a);
                break;
            default:
                return false;
        }
        k();
        return true;
    }

    public boolean k() {
        long currentTime = G4.c_2.a() - e;
        if (currentTime == 0) {
            return f > 0;
        }
        if (currentTime > f) {
            return false;
        }
        double distance = 0.0;
        switch (state) {
            case SPLINE: {
                float t = (float) currentTime / splineDuration;
                int index = (int) (NB_SAMPLES * t);
                float distanceCoef = 1.0f;
                float velocityCoef = 0.0f;
                if (index < NB_SAMPLES) {
                    float tInf = (float) index / NB_SAMPLES;
                    float tSup = (float) (index + 1) / NB_SAMPLES;
                    float dInf = SPLINE_POSITION[index];
                    float dSup = SPLINE_POSITION[index + 1];
                    velocityCoef = (dSup - dInf) / (tSup - tInf);
                    distanceCoef = dInf + (t - tInf) * velocityCoef;
                }
                distance = distanceCoef * splineDistance;
                d = velocityCoef * splineDistance / splineDuration * 1000.0f;
                break;
            }
            case BALLISTIC: {
                float t = currentTime / 1000.0f;
                d = velocity + deceleration * t;
                distance = velocity * t + deceleration * t * t / 2.0f;
                break;
            }
            default: {
                float t = (float) currentTime / f;
                float t2 = t * t;
                float sign = Math.signum(velocity);
                distance = sign * over * (3.0f * t2 - 2.0f * t * t2);
                d = sign * over * 6.0f * (-t + t2);
                break;
            }
        }
        b = a + Math.round(distance);
        return true;
    }

    private static float getDeceleration(int velocity) {
        return velocity > 0 ? -GRAVITY : GRAVITY;
    }

    private void adjustDuration(int start, int oldFinal, int newFinal) {
        float x = Math.abs((float) (newFinal - start) / (oldFinal - start));
        int index = (int) (NB_SAMPLES * x);
        if (index < NB_SAMPLES) {
            float xInf = (float) index / NB_SAMPLES;
            float xSup = (float) (index + 1) / NB_SAMPLES;
            float tInf = SPLINE_TIME[index];
            float tSup = SPLINE_TIME[index + 1];
            f = (int) (f * (tInf + (x - xInf) / (xSup - xInf) * (tSup - tInf)));
        }
    }

    private void startSpringback(int start, int end) {
        g = false;
        state = CUBIC;
        b = a = start;
        c = end;
        int delta = start - end;
        deceleration = getDeceleration(delta);
        velocity = -delta;
        over = Math.abs(delta);
        f = (int) (1000.0 * Math.sqrt(-2.0 * delta / deceleration));
    }

    private void startAfterEdge(int start, int min, int max, int velocity) {
        if (start > min && start < max) {
            g = true;
            return;
        }
        boolean positive = start > max;
        int edge = positive ? max : min;
        int overDistance = start - edge;
        if (overDistance * velocity >= 0) {
            deceleration = getDeceleration(velocity == 0 ? overDistance : velocity);
            fitOnBounceCurve(start, edge, velocity);
            onEdgeReached();
        } else if (getSplineFlingDistance(velocity) > Math.abs(overDistance)) {
            f(start, velocity, positive ? min : start, positive ? start : max, over);
        } else {
            startSpringback(start, edge);
        }
    }

    private void fitOnBounceCurve(int start, int end, int velocity) {
        float durationToApex = -velocity / deceleration;
        float velocitySquared = (float) velocity * velocity;
        float distanceToApex = velocitySquared / 2.0f / Math.abs(deceleration);
        float distanceToEdge = Math.abs(end - start);
        float totalDuration = (float) Math.sqrt(2.0 * (distanceToApex + distanceToEdge) / Math.abs(deceleration));
        e -= (int) (1000.0f * (totalDuration - durationToApex));
        b = a = end;
        this.velocity = (int) (-deceleration * totalDuration);
    }

    private void onEdgeReached() {
        float velocitySquared = (float) velocity * velocity;
        float distance = velocitySquared / (2.0f * Math.abs(deceleration));
        float sign = Math.signum(velocity);
        if (distance > over) {
            deceleration = -sign * velocitySquared / (2.0f * over);
            distance = over;
        }
        over = (int) distance;
        state = BALLISTIC;
        c = a + (int) (velocity > 0 ? distance : -distance);
        f = -(int) (1000.0f * velocity / deceleration);
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (flingFriction * physicalCoeff));
    }

    private double getSplineFlingDistance(int velocity) {
        double l = getSplineDeceleration(velocity);
        return flingFriction * physicalCoeff * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
    }

    private int getSplineFlingDuration(int velocity) {
        double l = getSplineDeceleration(velocity);
        return (int) (1000.0 * Math.exp(l / (DECELERATION_RATE - 1.0)));
    }
}
