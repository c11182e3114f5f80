package com.pelvatix.vz_common_mw_lib.core.service.model
