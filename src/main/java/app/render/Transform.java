/*
 * Single-method contract for turning one resource into another, given options.
 */
package app.render;

import x0.h_2;

import z0.x_2;

public interface Transform {
    x_2 transform(x_2 data, h_2 options);
}
