/*
 * Immutable integer box holding a position x, y plus width and height.
 */
package com.renretia.abs.core.data;

public record Rectangle(int x, int y, int width, int height) {
}
