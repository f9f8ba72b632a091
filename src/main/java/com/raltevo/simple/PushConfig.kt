package com.raltevo.simple

/** Push settings that PayConfig can carry; the app passes none. */
class PushConfig
