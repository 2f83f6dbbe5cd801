// Stand-in for ExoPlayer 2's ExoPlaybackException: a type in the player listener's callbacks;
// the stand-in player never reports one.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
