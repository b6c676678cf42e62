package com.google.firebase.heartbeatinfo;

// Stands in for Firebase's heartbeat consumer marker.
public interface HeartBeatConsumer {
}
