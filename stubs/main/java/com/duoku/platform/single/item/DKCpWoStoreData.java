package com.duoku.platform.single.item;

/** Stand-in for the Baidu single-player SDK's operator billing description; the game passes none. */
public class DKCpWoStoreData {
}
