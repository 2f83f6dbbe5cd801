// Stand-in for ExoPlayer 2's DefaultExtractorsFactory: nothing is extracted by the stand-in
// player.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
