/*
 * Skips exactly the requested count unless the stream ends, and returns the number of bytes
 * actually skipped.
 */
package com.mivorio.dev212145.app210920;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SafeSkipInputStream extends FilterInputStream {
	public SafeSkipInputStream(InputStream inputstream) {
		super(inputstream);
	}

	@Override
	public final long skip(long l) throws IOException {
		long l1;
		long l2;
		l1 = 0L;
		l2 = l;
		for (;;) {
			if (l1 < l2) {
				long l3 = in.skip(l2 - l1);
				if (l3 != 0L) {
					l1 += l3;
					continue;
				}
				// When skip makes no progress, one byte is read to tell a stalled stream from the
				// end of the stream.
				if (read() < 0)
					break;
				l1 += 1L;
				continue;
			}
			return l1;
		}
		return l1;
	}
}
