package com.cybemex.dione

/** The scan screen's analysis callback: the handler that keeps and parses each scanned QR code. */
typealias ScanAnalyzeLambda = QrScanResultHandler
