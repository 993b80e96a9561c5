// Stand-in for EMV-NFC-Paycard-Enrollment 2.x (com.github.devnied.emvnfccard): a small EMV reader; the real library can't be had here — see README.
package com.github.devnied.emvnfccard.parser;

import com.github.devnied.emvnfccard.exception.CommunicationException;

/**
 * Sends one command APDU to the card and returns its response, status word included.
 */
public interface IProvider {

    byte[] transceive(byte[] command) throws CommunicationException;
}
