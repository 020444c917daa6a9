package com.jm.clearmaster.sp.utils;

/**
 * Ten show and hide states, one plain pair and one pair per direction.
 */
public enum AnimationState {
    STATE_SHOW,
    STATE_HIDE,
    STATE_SHOW_UP,
    STATE_HIDE_UP,
    STATE_SHOW_DOWN,
    STATE_HIDE_DOWN,
    STATE_SHOW_LEFT,
    STATE_HIDE_LEFT,
    STATE_SHOW_RIGHT,
    STATE_HIDE_RIGHT
}
