/*
 * Stand-in for the OpenFeint SDK (game network): the callbacks a game may override; none are called here.
 */
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
