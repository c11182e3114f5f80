/*
 * Tags algorithms that Tink treats as FIPS-compatible only when BoringCrypto is present.
 */
package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import crypto.FipsCompatibility;

public final class AlgorithmsBoringCrypto implements FipsCompatibility {
  public static final TinkFipsUtil.AlgorithmFipsCompatibility FIPS_COMPATIBILITY =
      TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
