// Stand-in for ExoPlayer 2's TrackGroupArray: a type in the player listener's callbacks; the
// stand-in player never reports one.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
