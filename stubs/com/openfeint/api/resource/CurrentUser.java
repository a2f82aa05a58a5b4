/*
 * Stand-in for the OpenFeint SDK (game network): the signed-in player.
 */
package com.openfeint.api.resource;

public class CurrentUser {
}
