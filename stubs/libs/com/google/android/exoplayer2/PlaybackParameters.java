// Stand-in for ExoPlayer 2's PlaybackParameters: a type in the player listener's callbacks; the stand-in player never reports one.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
