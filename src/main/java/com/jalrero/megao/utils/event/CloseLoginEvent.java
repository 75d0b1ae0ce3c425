package com.jalrero.megao.utils.event;

/** Asks an open sign-in screen to close. */
public class CloseLoginEvent {
}
