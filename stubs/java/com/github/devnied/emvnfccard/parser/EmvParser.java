// Stand-in for EMV-NFC-Paycard-Enrollment 2.x (com.github.devnied.emvnfccard): a small EMV reader; the real library can't be had here — see README.
package com.github.devnied.emvnfccard.parser;

import com.github.devnied.emvnfccard.exception.CommunicationException;
import com.github.devnied.emvnfccard.model.EmvCard;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the card number, expiry date and holder name from an EMV card through the provider. It
 * selects the payment directory, then the first application the directory names, then reads the
 * application's records until one holds the number. There is no GET PROCESSING OPTIONS step, so
 * a card that only gives its records after one yields a card without a number. Needs a card held
 * to an NFC device; nothing answers without one.
 */
public class EmvParser {

    private final IProvider provider;
    private final boolean contactLess;

    /**
     * contactLess selects the contactless directory 2PAY.SYS.DDF01; otherwise the contact
     * directory 1PAY.SYS.DDF01, whose answer names no application itself, so nothing more is read.
     */
    public EmvParser(IProvider provider, boolean contactLess) {
        this.provider = provider;
        this.contactLess = contactLess;
    }

    /**
     * Returns what could be read: a card whose values are null when the card gave none.
     */
    public EmvCard readEmvCard() throws CommunicationException {
        EmvCard card = new EmvCard();
        String directoryName = contactLess ? "2PAY.SYS.DDF01" : "1PAY.SYS.DDF01";
        byte[] directory = select(directoryName.getBytes(StandardCharsets.US_ASCII));
        byte[] aid = directory == null ? null : find(directory, 0, directory.length, 0x4F);
        if (aid == null || select(aid) == null) {
            return card;
        }
        for (int sfi = 1; sfi <= 10 && card.getCardNumber() == null; sfi++) {
            for (int record = 1; record <= 16; record++) {
                byte[] data = exchange(new byte[]{0x00, (byte) 0xB2, (byte) record, (byte) ((sfi << 3) | 4), 0x00});
                if (data == null) {
                    break;
                }
                read(card, data);
            }
        }
        return card;
    }

    private byte[] select(byte[] name) throws CommunicationException {
        byte[] command = new byte[name.length + 6];
        command[0] = 0x00;
        command[1] = (byte) 0xA4;
        command[2] = 0x04;
        command[3] = 0x00;
        command[4] = (byte) name.length;
        System.arraycopy(name, 0, command, 5, name.length);
        command[command.length - 1] = 0x00;
        return exchange(command);
    }

    /**
     * The response data without its status word, or null unless the status is 90 00.
     */
    private byte[] exchange(byte[] command) throws CommunicationException {
        byte[] response = provider.transceive(command);
        if (response == null || response.length < 2
                || response[response.length - 2] != (byte) 0x90 || response[response.length - 1] != 0x00) {
            return null;
        }
        return Arrays.copyOf(response, response.length - 2);
    }

    private static void read(EmvCard card, byte[] data) {
        byte[] pan = find(data, 0, data.length, 0x5A);
        if (card.getCardNumber() == null && pan != null) {
            card.setCardNumber(hex(pan).replace("F", ""));
        }
        // Track 2 equivalent data: the number, a D, then the expiry as YYMM.
        byte[] track2 = find(data, 0, data.length, 0x57);
        if (track2 != null) {
            String track = hex(track2);
            int separator = track.indexOf('D');
            if (separator > 0) {
                if (card.getCardNumber() == null) {
                    card.setCardNumber(track.substring(0, separator));
                }
                if (card.getExpireDate() == null && track.length() >= separator + 5) {
                    card.setExpireDate(date(track.substring(separator + 1, separator + 5), "yyMM"));
                }
            }
        }
        byte[] expiry = find(data, 0, data.length, 0x5F24);
        if (card.getExpireDate() == null && expiry != null) {
            card.setExpireDate(date(hex(expiry), "yyMMdd"));
        }
        // The holder name is written SURNAME/FIRSTNAME.
        byte[] name = find(data, 0, data.length, 0x5F20);
        if (card.getHolderLastname() == null && card.getHolderFirstname() == null && name != null) {
            String holder = new String(name, StandardCharsets.US_ASCII).trim();
            int slash = holder.indexOf('/');
            if (slash >= 0) {
                card.setHolderLastname(holder.substring(0, slash).trim());
                card.setHolderFirstname(holder.substring(slash + 1).trim());
            } else if (!holder.isEmpty()) {
                card.setHolderFirstname(holder);
            }
        }
    }

    private static Date date(String digits, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The value of the first BER-TLV object with this tag in data[from, to), looking inside
     * constructed objects too; null when there is none.
     */
    private static byte[] find(byte[] data, int from, int to, int wanted) {
        int i = from;
        while (i < to) {
            int first = data[i++] & 0xFF;
            // 00 and FF fill the space between objects.
            if (first == 0x00 || first == 0xFF) {
                continue;
            }
            int tag = first;
            if ((first & 0x1F) == 0x1F) {
                int next;
                do {
                    if (i >= to) {
                        return null;
                    }
                    next = data[i++] & 0xFF;
                    tag = (tag << 8) | next;
                } while ((next & 0x80) != 0);
            }
            if (i >= to) {
                return null;
            }
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int k = 0; k < count; k++) {
                    if (i >= to) {
                        return null;
                    }
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            } else if (length == 0x80) {
                return null;
            }
            if (length < 0 || length > to - i) {
                return null;
            }
            if (tag == wanted) {
                return Arrays.copyOfRange(data, i, i + length);
            }
            if ((first & 0x20) != 0) {
                byte[] inner = find(data, i, i + length, wanted);
                if (inner != null) {
                    return inner;
                }
            }
            i += length;
        }
        return null;
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
