package com.cybemex.dione.common;

public final class R {
}
