package com.tools.weather.view.widget;

/**
 * One segment of a cubic spline, a + b*u + c*u^2 + d*u^3 for u in [0, 1]; the chart views and the
 * hourly chart notification build one per gap between neighbouring points.
 */
public class Cubic {

    private final float a, b, c, d;

    public Cubic(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Value of the segment at u (Horner's form). */
    public float eval(float u) {
        // Three multiplies and three adds; eval(0) is a and eval(1) is a + b + c + d.
        return (((d * u) + c) * u + b) * u + a;
    }
}
