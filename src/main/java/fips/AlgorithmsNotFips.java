/*
 * Tags algorithms that Tink treats as not FIPS-compatible, exposed as a constant.
 */
package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import crypto.FipsCompatibility;

public final class AlgorithmsNotFips implements FipsCompatibility {
  public static final TinkFipsUtil.AlgorithmFipsCompatibility FIPS_COMPATIBILITY =
      TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
}
