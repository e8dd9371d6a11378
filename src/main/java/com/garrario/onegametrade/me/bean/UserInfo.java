package com.garrario.onegametrade.me.bean;

/**
 * Stored as JSON by MMkvUtils; nothing reads its fields yet, so it has none.
 */
public class UserInfo {
}
