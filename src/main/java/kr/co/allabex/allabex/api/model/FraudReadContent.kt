package kr.co.allabex.allabex.api.model

/** The decoded content of FraudRead.php: the same fraud record as Content2. */
typealias FraudReadContent = Content2
