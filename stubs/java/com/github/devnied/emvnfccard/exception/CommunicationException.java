// Stand-in for EMV-NFC-Paycard-Enrollment 2.x (com.github.devnied.emvnfccard): a small EMV reader; the real library can't be had here — see README.
package com.github.devnied.emvnfccard.exception;

import java.io.IOException;

/**
 * The card could not be reached while a command was exchanged.
 */
public class CommunicationException extends IOException {

    public CommunicationException(String message) {
        super(message);
    }
}
