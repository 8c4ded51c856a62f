/*
 * Holds one node of a recursive tree of nano protocol-buffer messages: a type code, several
 * strings, an int64, two flags, a list of int32 values and four lists of child nodes of this same
 * class. writeTo and getSerializedSize visit the fields in the same order and skip the same
 * default values, so the computed byte count matches what is written. mergeFrom reads tags until
 * it sees 0, overwriting scalars and appending to whatever list arrays are already present. The
 * static parseFrom methods run that parse on a fresh instance, and clear restores every default,
 * including the inherited bpW and bqb.
 */
package com.google.analytics.a.a.a;

import com.google.tagmanager.protobuf.nano.CodedOutputByteBufferNano;
import com.google.tagmanager.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.tagmanager.protobuf.nano.e;
import com.google.tagmanager.protobuf.nano.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class b extends com.google.tagmanager.protobuf.nano.b {

    /**
     * Shared empty array used as the default for all four message-list fields, so a new node
     * allocates no arrays and empty lists compare equal.
     */
    public static final b[] biN = new b[0];
    /**
     * Only 1 through 9 survive parsing; mergeFrom turns any other value into 1.
     */
    public int type = 1; // field 1, values 1..9
    public String string = ""; // field 2
    public b[] biO = biN; // repeated message, field 3
    public b[] biP = biN; // repeated message, field 4
    public b[] biQ = biN; // repeated message, field 5
    public String biR = ""; // field 6
    public String biS = ""; // field 7
    public long biT = 0L; // int64, field 8
    /**
     * Declaration order differs from field numbers; writeTo and getSerializedSize emit by field
     * number, so biY (9) goes before biX (10), biV (11) and biU (12).
     */
    public boolean biU = false; // bool, field 12
    public b[] biV = biN; // repeated message, field 11
    public String biW = ""; // field 13
    public int[] biX = h.EMPTY_INT_ARRAY; // repeated int32, field 10
    public boolean biY = false; // bool, field 9

    public b() {
    }

    /**
     * bqb is set to -1 so it no longer holds the size that getSerializedSize stored for the old
     * contents.
     */
    public final b clear() {
        type = 1;
        string = "";
        biO = biN;
        biP = biN;
        biQ = biN;
        biR = "";
        biS = "";
        biT = 0L;
        biU = false;
        biV = biN;
        biW = "";
        biX = h.EMPTY_INT_ARRAY;
        biY = false;
        bpW = null;
        bqb = -1;
        return this;
    }

    /**
     * Arrays are compared with Arrays.equals, so child nodes compare element by element through
     * this same method. A null string equals only null, and a null array does not equal an empty
     * one.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof b)) {
            return false;
        }

        b other = (b) obj;

        return type == other.type
                && (string == null ? other.string == null : string.equals(other.string))
                && Arrays.equals(biO, other.biO)
                && Arrays.equals(biP, other.biP)
                && Arrays.equals(biQ, other.biQ)
                && (biR == null ? other.biR == null : biR.equals(other.biR))
                && (biS == null ? other.biS == null : biS.equals(other.biS))
                && biT == other.biT
                && biU == other.biU
                && Arrays.equals(biV, other.biV)
                && (biW == null ? other.biW == null : biW.equals(other.biW))
                && Arrays.equals(biX, other.biX)
                && biY == other.biY
                && (bpW == null ? other.bpW == null : bpW.equals(other.bpW));
    }

    /**
     * Folds the fields in the same order as equals, starting from 17 * 31 = 527 plus type, so a
     * default node starts at 528. A null array only multiplies by 31, while an empty array adds
     * nothing, which keeps null and empty apart just as equals does.
     */
    public int hashCode() {
        byte byte0 = 1;

        int i = 527 + type;
        i = i * 31 + (string != null ? string.hashCode() : 0);
        if (biO == null) {
            i *= 31;
        } else {
            for (int j = 0; j < biO.length; j++) {
                i = i * 31 + (biO[j] != null ? biO[j].hashCode() : 0);
            }
        }
        if (biP == null) {
            i *= 31;
        } else {
            for (int k = 0; k < biP.length; k++) {
                i = i * 31 + (biP[k] != null ? biP[k].hashCode() : 0);
            }
        }
        if (biQ == null) {
            i *= 31;
        } else {
            for (int l = 0; l < biQ.length; l++) {
                i = i * 31 + (biQ[l] != null ? biQ[l].hashCode() : 0);
            }
        }
        i = i * 31 + (biR != null ? biR.hashCode() : 0);
        i = i * 31 + (biS != null ? biS.hashCode() : 0);
        i = i * 31 + (int) (biT ^ (biT >>> 32));
        // true adds 1 and false adds 2, so a flag never contributes 0.
        i = i * 31 + (biU ? 1 : 2);
        if (biV == null) {
            i *= 31;
        } else {
            for (int i1 = 0; i1 < biV.length; i1++) {
                i = i * 31 + (biV[i1] != null ? biV[i1].hashCode() : 0);
            }
        }
        i = i * 31 + (biW != null ? biW.hashCode() : 0);
        if (biX == null) {
            i *= 31;
        } else {
            for (int j1 = 0; j1 < biX.length; j1++) {
                i = i * 31 + biX[j1];
            }
        }
        i = i * 31 + (biY ? byte0 : 2);
        i = i * 31 + (bpW != null ? bpW.hashCode() : 0);
        return i;
    }

    /**
     * type is always written, even at its default of 1. Strings are written only when non-empty,
     * biT only when non-zero and the flags only when true. Every list entry carries its own tag.
     */
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeInt32(1, type);
        if (!string.equals("")) {
            output.writeString(2, string);
        }
        if (biO != null) {
            b[] items = biO;
            for (b item : items) {
                output.writeMessage(3, item);
            }
        }
        if (biP != null) {
            b[] items = biP;
            for (b item : items) {
                output.writeMessage(4, item);
            }
        }
        if (biQ != null) {
            b[] items = biQ;
            for (b item : items) {
                output.writeMessage(5, item);
            }
        }
        if (!biR.equals("")) {
            output.writeString(6, biR);
        }
        if (!biS.equals("")) {
            output.writeString(7, biS);
        }
        if (biT != 0L) {
            output.writeInt64(8, biT);
        }
        if (biY) {
            output.writeBool(9, biY);
        }
        // Each int gets its own tag 10 rather than sharing one length-delimited block, which
        // matches the per-element tag 80 that mergeFrom accepts.
        if (biX != null && biX.length > 0) {
            int[] ids = biX;
            for (int id : ids) {
                output.writeInt32(10, id);
            }
        }
        if (biV != null) {
            b[] items = biV;
            int k = items.length;
            for (int j = 0; j < k; j++) {
                b item = items[j];
                output.writeMessage(11, item);
            }

        }
        if (biU) {
            output.writeBool(12, biU);
        }
        if (!biW.equals("")) {
            output.writeString(13, biW);
        }
        // Anything mergeFrom stored in bpW for unrecognised tags is emitted last.
        h.writeUnknownFields(bpW, output);
    }

    /**
     * Must apply exactly the same skip conditions as writeTo, otherwise the size would disagree
     * with the bytes actually written.
     */
    public int getSerializedSize() {
        int i = 0
                + CodedOutputByteBufferNano.computeInt32Size(1, type);
        if (!string.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(2, string);
        }
        if (biO != null) {
            b[] items = biO;
            for (b item : items) {
                i += CodedOutputByteBufferNano.computeMessageSize(3, item);
            }
        }
        if (biP != null) {
            b[] items = biP;
            for (b item : items) {
                i += CodedOutputByteBufferNano.computeMessageSize(4, item);
            }
        }
        if (biQ != null) {
            b[] items = biQ;
            for (b item : items) {
                i += CodedOutputByteBufferNano.computeMessageSize(5, item);
            }
        }
        if (!biR.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(6, biR);
        }
        if (!biS.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(7, biS);
        }
        if (biT != 0L) {
            i += CodedOutputByteBufferNano.computeInt64Size(8, biT);
        }
        if (biY) {
            i += CodedOutputByteBufferNano.computeBoolSize(9, biY);
        }
        if (biX != null && biX.length > 0) {
            int j = 0;
            for (int k : biX) {
                j += CodedOutputByteBufferNano.computeInt32SizeNoTag(k);
            }

            // Tag 80, which is (10 << 3) | 0, fits in one varint byte, so each element adds one
            // tag byte. For example, values {5, 300} take 1 + 2 payload bytes plus 2 tag bytes, 5
            // in all.
            i = i + j + biX.length * 1;
        }
        if (biV != null) {
            b[] items = biV;
            int j1 = items.length;
            int i1 = 0;
            while (i1 < j1) {
                b item = items[i1];
                i += CodedOutputByteBufferNano.computeMessageSize(11, item);
                i1++;
            }
        }
        if (biU) {
            i += CodedOutputByteBufferNano.computeBoolSize(12, biU);
        }
        if (!biW.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(13, biW);
        }
        i += h.computeWireSize(bpW);
        // The total is stored in bqb as well as returned.
        return bqb = i;
    }

    /**
     * Each tag is (field number << 3) | wire type; for example, 26 = (3 << 3) | 2 marks
     * length-delimited field 3, and 8 marks varint field 1. A tag of 0 ends the loop and returns
     * this.
     */
    public b mergeFrom(com.google.tagmanager.protobuf.nano.a_2 input) throws IOException {
        do {
            int i = input.readTag();
            switch (i) {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    int j = input.readInt32();
                    // An out-of-range code is not an error; for example, 12 is stored as 1.
                    switch (j) {
                        case 1: // '\001'
                        case 2: // '\002'
                        case 3: // '\003'
                        case 4: // '\004'
                        case 5: // '\005'
                        case 6: // '\006'
                        case 7: // '\007'
                        case 8: // '\b'
                        case 9: // '\t'
                            type = j;
                            break;

                        default:
                            type = 1;
                            break;
                    }
                    break;

                case 18: // '\022'
                    string = input.readString();
                    break;

                case 26: // '\032'
                    // Grows biO by k, the count obtained for tag 26, keeping the existing entries.
                    // The loop reads all but the last new entry and discards the tag after each,
                    // which assumes those tags repeat 26. The last entry is read outside the loop
                    // so that the next tag is left for the outer readTag. For example, 2 existing
                    // entries and k = 3 give length 5: indexes 2 and 3 are filled in the loop and
                    // index 4 after it.
                    int k = h.getRepeatedFieldArrayLength(input, 26);
                    int i1 = biO != null ? biO.length : 0;
                    b[] newBiO = new b[i1 + k];
                    if (biO != null) {
                        System.arraycopy(biO, 0, newBiO, 0, i1);
                    }
                    biO = newBiO;
                    for (; i1 < biO.length - 1; i1++) {
                        biO[i1] = new b();
                        input.readMessage(biO[i1]);
                        input.readTag();
                    }

                    biO[i1] = new b();
                    input.readMessage(biO[i1]);
                    break;

                case 34: // '"'
                    // Same grow-and-fill steps as tag 26, applied to biP for field 4.
                    int l = h.getRepeatedFieldArrayLength(input, 34);
                    int j1 = biP != null ? biP.length : 0;
                    b[] newBiP = new b[j1 + l];
                    if (biP != null) {
                        System.arraycopy(biP, 0, newBiP, 0, j1);
                    }
                    biP = newBiP;
                    for (; j1 < biP.length - 1; j1++) {
                        biP[j1] = new b();
                        input.readMessage(biP[j1]);
                        input.readTag();
                    }

                    biP[j1] = new b();
                    input.readMessage(biP[j1]);
                    break;

                case 42: // '*'
                    // Same grow-and-fill steps as tag 26, applied to biQ for field 5.
                    int i2 = h.getRepeatedFieldArrayLength(input, 42);
                    int k1 = biQ != null ? biQ.length : 0;
                    b[] newBiQ = new b[k1 + i2];
                    if (biQ != null) {
                        System.arraycopy(biQ, 0, newBiQ, 0, k1);
                    }
                    biQ = newBiQ;
                    for (; k1 < biQ.length - 1; k1++) {
                        biQ[k1] = new b();
                        input.readMessage(biQ[k1]);
                        input.readTag();
                    }

                    biQ[k1] = new b();
                    input.readMessage(biQ[k1]);
                    break;

                case 50: // '2'
                    biR = input.readString();
                    break;

                case 58: // ':'
                    biS = input.readString();
                    break;

                case 64: // '@'
                    biT = input.readInt64();
                    break;

                case 72: // 'H'
                    biY = input.readBool();
                    break;

                case 80: // 'P'
                    // Same steps as the message lists, but each entry is a raw int32 read straight
                    // into biX.
                    int j2 = h.getRepeatedFieldArrayLength(input, 80);
                    int l1 = biX.length;
                    int[] newBiX = new int[l1 + j2];
                    System.arraycopy(biX, 0, newBiX, 0, l1);
                    biX = newBiX;
                    for (; l1 < biX.length - 1; l1++) {
                        biX[l1] = input.readInt32();
                        input.readTag();
                    }

                    biX[l1] = input.readInt32();
                    break;

                case 90: // 'Z'
                    // Same grow-and-fill steps as tag 26, applied to biV for field 11.
                    int k2 = h.getRepeatedFieldArrayLength(input, 90);
                    int l2 = biV != null ? biV.length : 0;
                    b[] newBiV = new b[l2 + k2];
                    if (biV != null) {
                        System.arraycopy(biV, 0, newBiV, 0, l2);
                    }
                    biV = newBiV;
                    for (; l2 < biV.length - 1; l2++) {
                        biV[l2] = new b();
                        input.readMessage(biV[l2]);
                        input.readTag();
                    }

                    biV[l2] = new b();
                    input.readMessage(biV[l2]);
                    break;

                case 96: // '`'
                    biU = input.readBool();
                    break;

                case 106: // 'j'
                    biW = input.readString();
                    break;

                // bpW is created the first time an unrecognised tag appears, and the tag and input
                // are passed to h.storeUnknownField. A true result continues the loop; false stops
                // parsing and returns this as it stands.
                default:
                    if (bpW == null) {
                        bpW = new ArrayList<>();
                    }
                    if (h.storeUnknownField(bpW, input, i)) {
                        break;
                    }
                    return this;
            }
        } while (true);
    }

    /**
     * Gives e.mergeFrom a new instance together with data and returns the result.
     */
    public static b parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return e.mergeFrom(new b(), data);
    }

    /**
     * Parses from input into a new instance and returns it once mergeFrom stops.
     */
    public static b parseFrom(com.google.tagmanager.protobuf.nano.a_2 input)
            throws IOException {
        return (new b()).mergeFrom(input);
    }
}
