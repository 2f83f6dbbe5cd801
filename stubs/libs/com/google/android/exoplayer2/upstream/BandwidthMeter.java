// Stand-in for ExoPlayer 2's BandwidthMeter: a type the track selection and data source take.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
