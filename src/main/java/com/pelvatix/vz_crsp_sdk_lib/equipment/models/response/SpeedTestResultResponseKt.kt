package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response
