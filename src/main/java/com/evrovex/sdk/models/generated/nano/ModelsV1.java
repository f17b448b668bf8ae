// The wallet SDK's protocol messages (missing from the tree), written in the form of protobuf-nano's
// generated code, with the fields that the SDK's mappers read and write; the server replacement
// (stubs/server) decodes and encodes the same classes.

package com.evrovex.sdk.models.generated.nano;

/**
 * Every message below is a static nested class of this interface and extends MessageNano. The
 * "hiding" suppression covers members that hide others of the same name. One example is the static
 * _emptyArray of WiretransferPayeeInfo: that class is nested inside MsgCreateOrRefreshBidResponse,
 * and its _emptyArray hides the outer class's own. All messages follow one pattern: clear sets
 * defaults, writeTo and computeSerializedSize emit or measure only non-default fields in
 * field-number order, and mergeFrom reads tags until the input ends.
 */
@SuppressWarnings("hiding")
public interface ModelsV1 {

  /**
   * Holds one string and one int32. Because writeTo skips default values, an Acceptance with
   * acceptanceType "" and acceptanceChoice 0 encodes to zero bytes and decodes back to the same
   * values. A reader therefore cannot tell a choice set to 0 from a choice that was never sent.
   */
  public static final class Acceptance extends com.google.protobuf.nano.MessageNano {

    private static volatile Acceptance[] _emptyArray;
    /**
     * Returns one shared zero-length array that repeated Acceptance fields use as their default,
     * so clearing a message allocates nothing. The volatile field is checked twice, outside and
     * inside the lock, so the array is created once even if several threads call this at the same
     * moment. A zero-length array has no elements to change, so handing out the same instance
     * everywhere is harmless.
     */
    public static Acceptance[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is a single object shared by every message class here, not one per class. It is
        // held only for the one allocation.
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Acceptance[0];
          }
        }
      }
      // After the first call this returns the same instance every time, so two cleared messages
      // compare their repeated fields by reference as the same array.
      return _emptyArray;
    }

    // optional string acceptanceType = 1;
    public java.lang.String acceptanceType;

    // optional int32 acceptanceChoice = 2;
    public int acceptanceChoice;

    /**
     * The constructor runs clear, so every string starts as "" rather than null. writeTo and
     * computeSerializedSize call equals on these strings and depend on that.
     */
    public Acceptance() {
      clear();
    }

    /**
     * Resets every field to its default and returns this, so an instance can be reused for a fresh
     * parse. After clear(), an old instance and new Acceptance() encode identically.
     */
    public Acceptance clear() {
      acceptanceType = "";
      acceptanceChoice = 0;
      // -1 marks the serialized size as unknown, so the next size request recomputes it instead of
      // returning a size measured before the fields changed.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in field-number order, and only when they differ from their default.
      // computeSerializedSize applies exactly the same conditions, and the two must stay
      // identical: when this message is nested in another, its computed size is written as a
      // length prefix in front of these bytes.
      if (!this.acceptanceType.equals("")) {
        output.writeString(1, this.acceptanceType);
      }
      if (this.acceptanceChoice != 0) {
        output.writeInt32(2, this.acceptanceChoice);
      }
      // The base class's part of the encoding goes after this message's own fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The total starts from the base class's contribution. Each non-default field then adds the
      // bytes of its tag plus the bytes of its value.
      int size = super.computeSerializedSize();
      if (!this.acceptanceType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.acceptanceType);
      }
      // computeInt32Size counts a negative choice as ten value bytes, because a negative int32 is
      // sign-extended to 64 bits before varint encoding. A choice of 1 costs 2 bytes in all (one
      // tag byte, one value byte), while -1 costs 11.
      if (this.acceptanceChoice != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.acceptanceChoice);
      }
      return size;
    }

    @Override
    public Acceptance mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tag after tag until the input ends. Each field seen overwrites the value left by
      // clear or by an earlier occurrence, so when a scalar field appears twice, the last value
      // wins.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, or at the limit set around a nested
          // message. That ends the merge with whatever fields were seen, and missing fields keep
          // their current values.
          case 0:
            return this;
          // The place of default inside the switch does not matter; it handles every tag not
          // listed below. It skips that field's bytes and discards them, so unknown fields are
          // neither kept nor written back. parseUnknownField returns false only for an end-group
          // tag, which also ends this message.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left three bits, plus the wire type. Here 10 = (1 <<
          // 3) | 2, field 1 in length-delimited form, the form used for strings, bytes and nested
          // messages.
          case 10: {
            this.acceptanceType = input.readString();
            break;
          }
          // 16 = (2 << 3) | 0, field 2 as a varint. If a sender used another wire type for field
          // 2, the tag would differ, the default branch would skip it, and acceptanceChoice would
          // stay 0.
          case 16: {
            this.acceptanceChoice = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Carries a single repeated field of Acceptance messages. Parsing appends to the existing array
   * rather than replacing it, so merging two encodings into one instance yields the acceptances of
   * both, in input order.
   */
  public static final class TermsAndConditionsAcceptances extends com.google.protobuf.nano.MessageNano {

    private static volatile TermsAndConditionsAcceptances[] _emptyArray;
    public static TermsAndConditionsAcceptances[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TermsAndConditionsAcceptances[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated Acceptance acceptances = 1;
    public Acceptance[] acceptances;

    /**
     * The constructor leaves acceptances as the shared empty array, never null, so code that loops
     * over it needs no null check after construction or clear.
     */
    public TermsAndConditionsAcceptances() {
      clear();
    }

    public TermsAndConditionsAcceptances clear() {
      // Points at the shared empty array rather than null. writeTo still checks for null, so a
      // caller who assigns null gets nothing written instead of an exception.
      acceptances = Acceptance.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each element becomes its own field-1 entry with its own length prefix. Null elements are
      // skipped both here and in computeSerializedSize, so the computed size keeps matching the
      // bytes written.
      if (this.acceptances != null && this.acceptances.length > 0) {
        for (int i = 0; i < this.acceptances.length; i++) {
          Acceptance element = this.acceptances[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each element adds one tag byte, a length varint and its own encoded size. Two acceptances
      // whose bodies are 5 and 7 bytes long add 7 + 9 = 16 bytes.
      if (this.acceptances != null && this.acceptances.length > 0) {
        for (int i = 0; i < this.acceptances.length; i++) {
          Acceptance element = this.acceptances[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public TermsAndConditionsAcceptances mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Counts how many tag-10 entries follow one another, starting with the one whose tag
            // was just read, then returns to where it started. Field-1 entries separated by other
            // fields are picked up by later passes through this case and appended.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.acceptances == null ? 0 : this.acceptances.length;
            // Existing elements stay in front. For example, with 2 acceptances already present and
            // 3 consecutive field-1 entries in the input, arrayLength is 3 and the new array has 5
            // slots. Slots 0 and 1 are copied, and slots 2, 3 and 4 are parsed.
            Acceptance[] newArray = new Acceptance[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.acceptances, 0, newArray, 0, i);
            }
            // After each element except the last, the next tag is read; the count above guarantees
            // it is another 10. The last element is read without it, so the outer loop reads
            // whichever tag follows the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Acceptance();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Acceptance();
            // readMessage limits the nested parse to the element's length prefix, so a nested
            // Acceptance cannot read past its own bytes.
            input.readMessage(newArray[i]);
            // The new array replaces the field only after every element has been read. If
            // readMessage throws midway, acceptances still holds the old array.
            this.acceptances = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Holds two strings, each with a setter that rejects null. Assigning null directly to one of the
   * public fields bypasses that check, and writeTo then throws when it calls equals on it.
   */
  public static final class EvrovexCredentials extends com.google.protobuf.nano.MessageNano {

    private static volatile EvrovexCredentials[] _emptyArray;
    public static EvrovexCredentials[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EvrovexCredentials[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string externalUserID = 1;
    public java.lang.String externalUserID;

    /**
     * Returns this so calls can be chained, for example new
     * EvrovexCredentials().setExternalUserID(id).setHashedEvrovexPassword(h).
     */
    public EvrovexCredentials setExternalUserID(java.lang.String value) {
      // Null is refused here because writeTo, computeSerializedSize and the "" default all assume
      // a non-null string.
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.externalUserID = value;
      return this;
    }

    // optional string hashedEvrovexPassword = 2;
    public java.lang.String hashedEvrovexPassword;

    /**
     * Same null rule as setExternalUserID. The value is stored as given and written unchanged as
     * field 2.
     */
    public EvrovexCredentials setHashedEvrovexPassword(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.hashedEvrovexPassword = value;
      return this;
    }

    public EvrovexCredentials() {
      clear();
    }

    public EvrovexCredentials clear() {
      externalUserID = "";
      hashedEvrovexPassword = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A non-empty string is written as tag, UTF-8 byte length and bytes. An externalUserID of
      // "ab" therefore takes 4 bytes: tag 10, length 2, then the two bytes.
      if (!this.externalUserID.equals("")) {
        output.writeString(1, this.externalUserID);
      }
      if (!this.hashedEvrovexPassword.equals("")) {
        output.writeString(2, this.hashedEvrovexPassword);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.externalUserID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.externalUserID);
      }
      if (!this.hashedEvrovexPassword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.hashedEvrovexPassword);
      }
      return size;
    }

    @Override
    public EvrovexCredentials mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 reads externalUserID.
          case 10: {
            this.externalUserID = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2 reads hashedEvrovexPassword.
          case 18: {
            this.hashedEvrovexPassword = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Wraps one nested credentials message. The field is null when unset, and null is what writeTo
   * treats as absent. An empty but non-null EvrovexCredentials is still written, as tag 10
   * followed by a length of 0.
   */
  public static final class Login extends com.google.protobuf.nano.MessageNano {

    private static volatile Login[] _emptyArray;
    public static Login[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Login[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional EvrovexCredentials evrovexCredentials = 1;
    public EvrovexCredentials evrovexCredentials;

    public Login() {
      clear();
    }

    public Login clear() {
      // Message fields default to null, unlike strings, so readers must check evrovexCredentials
      // for null before reaching into it.
      evrovexCredentials = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // writeMessage puts a length prefix in front of the nested bytes. That length comes from the
      // size the nested message remembered when the outer size was computed.
      if (this.evrovexCredentials != null) {
        output.writeMessage(1, this.evrovexCredentials);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.evrovexCredentials != null) {
        // computeMessageSize counts the tag, the length varint and the nested message's own size.
        // The nested size it computes is kept in that message and reused for the length prefix
        // when writing.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.evrovexCredentials);
      }
      return size;
    }

    @Override
    public Login mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // The nested message is created only the first time field 1 appears. A second
            // occurrence merges into the same instance: its non-default fields overwrite, and the
            // other fields keep the values from the first occurrence.
            if (this.evrovexCredentials == null) {
              this.evrovexCredentials = new EvrovexCredentials();
            }
            input.readMessage(this.evrovexCredentials);
            break;
          }
        }
      }
    }
  }

  /**
   * Holds one string and three byte arrays. Each array defaults to the shared empty array and
   * counts as unset when it is empty.
   */
  public static final class EncryptedUserKey extends com.google.protobuf.nano.MessageNano {

    private static volatile EncryptedUserKey[] _emptyArray;
    public static EncryptedUserKey[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EncryptedUserKey[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bip32PublicKey = 1;
    public java.lang.String bip32PublicKey;

    // optional bytes encryptedSeed = 2;
    public byte[] encryptedSeed;

    // optional bytes encryptedPrivateKey = 3;
    public byte[] encryptedPrivateKey;

    // optional bytes encryptedMnemonic = 4;
    public byte[] encryptedMnemonic;

    public EncryptedUserKey() {
      clear();
    }

    public EncryptedUserKey clear() {
      bip32PublicKey = "";
      // WireFormatNano.EMPTY_BYTES is one shared zero-length array, so clear allocates nothing for
      // the three byte fields.
      encryptedSeed = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      encryptedPrivateKey = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      encryptedMnemonic = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.bip32PublicKey.equals("")) {
        output.writeString(1, this.bip32PublicKey);
      }
      // Arrays.equals compares contents, so any zero-length array counts as unset and is not
      // written, not only the shared one. A 32-byte encryptedSeed is written as tag 18, a length
      // byte of 32 and the 32 bytes: 34 bytes in all.
      if (!java.util.Arrays.equals(this.encryptedSeed, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.encryptedSeed);
      }
      if (!java.util.Arrays.equals(this.encryptedPrivateKey, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.encryptedPrivateKey);
      }
      if (!java.util.Arrays.equals(this.encryptedMnemonic, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.encryptedMnemonic);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bip32PublicKey.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bip32PublicKey);
      }
      // The size checks mirror writeTo one for one. Changing a condition on one side alone would
      // make the length prefix of an enclosing message disagree with the bytes that follow.
      if (!java.util.Arrays.equals(this.encryptedSeed, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.encryptedSeed);
      }
      if (!java.util.Arrays.equals(this.encryptedPrivateKey, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(3, this.encryptedPrivateKey);
      }
      if (!java.util.Arrays.equals(this.encryptedMnemonic, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.encryptedMnemonic);
      }
      return size;
    }

    @Override
    public EncryptedUserKey mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bip32PublicKey = input.readString();
            break;
          }
          case 18: {
            // 18 = (2 << 3) | 2. When field 2 occurs more than once, the later value replaces the
            // earlier one rather than being concatenated with it.
            this.encryptedSeed = input.readBytes();
            break;
          }
          // 26 = (3 << 3) | 2 reads encryptedPrivateKey.
          case 26: {
            this.encryptedPrivateKey = input.readBytes();
            break;
          }
          // 34 = (4 << 3) | 2 reads encryptedMnemonic.
          case 34: {
            this.encryptedMnemonic = input.readBytes();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds two nested messages, at field 1 and field 2. SignupResponse uses the same field numbers
   * and types, so bytes written by either class parse as the other.
   */
  public static final class LoginResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile LoginResponse[] _emptyArray;
    public static LoginResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional EncryptedUserKey encryptedUserKey = 1;
    public EncryptedUserKey encryptedUserKey;

    // optional TermsAndConditionsAcceptances tc = 2;
    public TermsAndConditionsAcceptances tc;

    public LoginResponse() {
      clear();
    }

    /**
     * Both nested fields start as null. A response that carries neither still has both null after
     * mergeFrom.
     */
    public LoginResponse clear() {
      encryptedUserKey = null;
      tc = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each nested message is written only when non-null, in field order: encryptedUserKey, then
      // tc.
      if (this.encryptedUserKey != null) {
        output.writeMessage(1, this.encryptedUserKey);
      }
      if (this.tc != null) {
        output.writeMessage(2, this.tc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.encryptedUserKey != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.encryptedUserKey);
      }
      if (this.tc != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.tc);
      }
      return size;
    }

    @Override
    public LoginResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.encryptedUserKey == null) {
              this.encryptedUserKey = new EncryptedUserKey();
            }
            input.readMessage(this.encryptedUserKey);
            break;
          }
          // 18 = (2 << 3) | 2. The acceptances are created here on first sight and merged into on
          // later occurrences, so repeated acceptances from several field-2 entries accumulate in
          // one array.
          case 18: {
            if (this.tc == null) {
              this.tc = new TermsAndConditionsAcceptances();
            }
            input.readMessage(this.tc);
            break;
          }
        }
      }
    }
  }

  /**
   * Holds nine scalar fields: one byte array, one int64 and seven strings. Any of them left at its
   * default is simply not sent, and the receiver reads it back as that default.
   */
  public static final class SignupCryptoRequest extends com.google.protobuf.nano.MessageNano {

    private static volatile SignupCryptoRequest[] _emptyArray;
    public static SignupCryptoRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SignupCryptoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string proofID = 1;
    public java.lang.String proofID;

    // optional bytes cryptoProof = 2;
    public byte[] cryptoProof;

    // optional int64 proofExpiration = 3;
    public long proofExpiration;

    // optional string externalUserID = 4;
    public java.lang.String externalUserID;

    // optional string userLevel = 5;
    public java.lang.String userLevel;

    // optional string iban = 6;
    public java.lang.String iban;

    // optional string email = 7;
    public java.lang.String email;

    // optional string firstName = 8;
    public java.lang.String firstName;

    // optional string lastName = 9;
    public java.lang.String lastName;

    public SignupCryptoRequest() {
      clear();
    }

    /**
     * clear sets all nine fields. Adding a field means adding it here, to writeTo, to
     * computeSerializedSize and to mergeFrom, with the same field number in all four places.
     */
    public SignupCryptoRequest clear() {
      proofID = "";
      cryptoProof = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      proofExpiration = 0L;
      externalUserID = "";
      userLevel = "";
      iban = "";
      email = "";
      firstName = "";
      lastName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.proofID.equals("")) {
        output.writeString(1, this.proofID);
      }
      // cryptoProof uses content comparison, so an empty proof is indistinguishable on the wire
      // from no proof.
      if (!java.util.Arrays.equals(this.cryptoProof, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.cryptoProof);
      }
      // An int64 is written as a varint. A value of 1 takes one byte, values up to 2^63 - 1 need
      // nine, and any negative value takes ten.
      if (this.proofExpiration != 0L) {
        output.writeInt64(3, this.proofExpiration);
      }
      if (!this.externalUserID.equals("")) {
        output.writeString(4, this.externalUserID);
      }
      if (!this.userLevel.equals("")) {
        output.writeString(5, this.userLevel);
      }
      if (!this.iban.equals("")) {
        output.writeString(6, this.iban);
      }
      if (!this.email.equals("")) {
        output.writeString(7, this.email);
      }
      if (!this.firstName.equals("")) {
        output.writeString(8, this.firstName);
      }
      if (!this.lastName.equals("")) {
        output.writeString(9, this.lastName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each present string adds one tag byte, a length varint and its UTF-8 bytes. A firstName of
      // five ASCII letters adds 7 bytes.
      int size = super.computeSerializedSize();
      if (!this.proofID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.proofID);
      }
      if (!java.util.Arrays.equals(this.cryptoProof, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.cryptoProof);
      }
      if (this.proofExpiration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.proofExpiration);
      }
      if (!this.externalUserID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.externalUserID);
      }
      if (!this.userLevel.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.userLevel);
      }
      if (!this.iban.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.iban);
      }
      if (!this.email.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.email);
      }
      if (!this.firstName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, this.firstName);
      }
      if (!this.lastName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(9, this.lastName);
      }
      return size;
    }

    @Override
    public SignupCryptoRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 reads proofID.
          case 10: {
            this.proofID = input.readString();
            break;
          }
          case 18: {
            this.cryptoProof = input.readBytes();
            break;
          }
          // 24 = (3 << 3) | 0, proofExpiration as a varint.
          case 24: {
            this.proofExpiration = input.readInt64();
            break;
          }
          // 34 = (4 << 3) | 2. Tag values depend on field number and type only, so 34 means
          // externalUserID here and something else in other messages.
          case 34: {
            this.externalUserID = input.readString();
            break;
          }
          case 42: {
            this.userLevel = input.readString();
            break;
          }
          case 50: {
            this.iban = input.readString();
            break;
          }
          case 58: {
            this.email = input.readString();
            break;
          }
          case 66: {
            this.firstName = input.readString();
            break;
          }
          // 74 = (9 << 3) | 2 reads lastName, the highest field of this message that still fits a
          // one-byte tag range below 128.
          case 74: {
            this.lastName = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Bundles four nested messages. Any part left null is absent on the wire and stays null after
   * parsing.
   */
  public static final class Signup extends com.google.protobuf.nano.MessageNano {

    private static volatile Signup[] _emptyArray;
    public static Signup[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Signup[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional EvrovexCredentials evrovexCredentials = 1;
    public EvrovexCredentials evrovexCredentials;

    // optional SignupCryptoRequest cryptoRequest = 2;
    public SignupCryptoRequest cryptoRequest;

    // optional EncryptedUserKey encryptedUserKey = 3;
    public EncryptedUserKey encryptedUserKey;

    // optional TermsAndConditionsAcceptances tc = 4;
    public TermsAndConditionsAcceptances tc;

    public Signup() {
      clear();
    }

    /**
     * All four nested references are dropped rather than cleared in place. Instances they pointed
     * to are no longer reachable through this message.
     */
    public Signup clear() {
      evrovexCredentials = null;
      cryptoRequest = null;
      encryptedUserKey = null;
      tc = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields go out in numeric order. mergeFrom below dispatches on each tag, so it accepts them
      // in any order.
      if (this.evrovexCredentials != null) {
        output.writeMessage(1, this.evrovexCredentials);
      }
      if (this.cryptoRequest != null) {
        output.writeMessage(2, this.cryptoRequest);
      }
      if (this.encryptedUserKey != null) {
        output.writeMessage(3, this.encryptedUserKey);
      }
      if (this.tc != null) {
        output.writeMessage(4, this.tc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each present nested message adds its tag, its length varint and its own computed size.
      if (this.evrovexCredentials != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.evrovexCredentials);
      }
      if (this.cryptoRequest != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.cryptoRequest);
      }
      if (this.encryptedUserKey != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.encryptedUserKey);
      }
      if (this.tc != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.tc);
      }
      return size;
    }

    @Override
    public Signup mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.evrovexCredentials == null) {
              this.evrovexCredentials = new EvrovexCredentials();
            }
            input.readMessage(this.evrovexCredentials);
            break;
          }
          // 18 = (2 << 3) | 2 merges into cryptoRequest, creating it on first sight.
          case 18: {
            if (this.cryptoRequest == null) {
              this.cryptoRequest = new SignupCryptoRequest();
            }
            input.readMessage(this.cryptoRequest);
            break;
          }
          // 26 = (3 << 3) | 2 merges into encryptedUserKey.
          case 26: {
            if (this.encryptedUserKey == null) {
              this.encryptedUserKey = new EncryptedUserKey();
            }
            input.readMessage(this.encryptedUserKey);
            break;
          }
          // 34 = (4 << 3) | 2 merges into tc.
          case 34: {
            if (this.tc == null) {
              this.tc = new TermsAndConditionsAcceptances();
            }
            input.readMessage(this.tc);
            break;
          }
        }
      }
    }
  }

  /**
   * Same two fields, numbers and types as LoginResponse: an encrypted key at field 1 and
   * acceptances at field 2.
   */
  public static final class SignupResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile SignupResponse[] _emptyArray;
    public static SignupResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SignupResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional EncryptedUserKey encryptedUserKey = 1;
    public EncryptedUserKey encryptedUserKey;

    // optional TermsAndConditionsAcceptances tc = 2;
    public TermsAndConditionsAcceptances tc;

    public SignupResponse() {
      clear();
    }

    public SignupResponse clear() {
      encryptedUserKey = null;
      tc = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only non-null nested messages are written. A response with both fields null encodes to
      // zero bytes.
      if (this.encryptedUserKey != null) {
        output.writeMessage(1, this.encryptedUserKey);
      }
      if (this.tc != null) {
        output.writeMessage(2, this.tc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.encryptedUserKey != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.encryptedUserKey);
      }
      if (this.tc != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.tc);
      }
      return size;
    }

    @Override
    public SignupResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.encryptedUserKey == null) {
              this.encryptedUserKey = new EncryptedUserKey();
            }
            input.readMessage(this.encryptedUserKey);
            break;
          }
          case 18: {
            if (this.tc == null) {
              this.tc = new TermsAndConditionsAcceptances();
            }
            input.readMessage(this.tc);
            break;
          }
        }
      }
    }
  }

  /**
   * Holds three strings and a boolean. mandatory is sent only when true.
   */
  public static final class AcceptanceText extends com.google.protobuf.nano.MessageNano {

    private static volatile AcceptanceText[] _emptyArray;
    public static AcceptanceText[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AcceptanceText[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string acceptanceType = 1;
    public java.lang.String acceptanceType;

    // optional string i18NTextTitle = 2;
    public java.lang.String i18NTextTitle;

    // optional string i18NTextBody = 3;
    public java.lang.String i18NTextBody;

    // optional bool mandatory = 4;
    public boolean mandatory;

    public AcceptanceText() {
      clear();
    }

    public AcceptanceText clear() {
      acceptanceType = "";
      i18NTextTitle = "";
      i18NTextBody = "";
      mandatory = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.acceptanceType.equals("")) {
        output.writeString(1, this.acceptanceType);
      }
      if (!this.i18NTextTitle.equals("")) {
        output.writeString(2, this.i18NTextTitle);
      }
      if (!this.i18NTextBody.equals("")) {
        output.writeString(3, this.i18NTextBody);
      }
      // false is the default and is not written. true costs 2 bytes, a tag of 32 and a value byte
      // of 1.
      if (this.mandatory != false) {
        output.writeBool(4, this.mandatory);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.acceptanceType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.acceptanceType);
      }
      if (!this.i18NTextTitle.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.i18NTextTitle);
      }
      if (!this.i18NTextBody.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.i18NTextBody);
      }
      // computeBoolSize is the tag length plus one byte. For field 4 that is 2.
      if (this.mandatory != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(4, this.mandatory);
      }
      return size;
    }

    @Override
    public AcceptanceText mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 reads acceptanceType.
          case 10: {
            this.acceptanceType = input.readString();
            break;
          }
          case 18: {
            this.i18NTextTitle = input.readString();
            break;
          }
          case 26: {
            this.i18NTextBody = input.readString();
            break;
          }
          // 32 = (4 << 3) | 0, the boolean as a varint. readBool treats any non-zero value as
          // true.
          case 32: {
            this.mandatory = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a repeated list of AcceptanceText followed by two strings. The list is written first
   * because it has field number 1.
   */
  public static final class TermsAndConditionsAndPrivacyPolicy extends com.google.protobuf.nano.MessageNano {

    private static volatile TermsAndConditionsAndPrivacyPolicy[] _emptyArray;
    public static TermsAndConditionsAndPrivacyPolicy[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TermsAndConditionsAndPrivacyPolicy[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated AcceptanceText acceptances = 1;
    public AcceptanceText[] acceptances;

    // optional string termsAndConditionsUrl = 2;
    public java.lang.String termsAndConditionsUrl;

    // optional string privacyPoliciesUrl = 3;
    public java.lang.String privacyPoliciesUrl;

    public TermsAndConditionsAndPrivacyPolicy() {
      clear();
    }

    public TermsAndConditionsAndPrivacyPolicy clear() {
      // Starts from the shared empty AcceptanceText array, so a cleared policy has a usable
      // zero-length list.
      acceptances = AcceptanceText.emptyArray();
      termsAndConditionsUrl = "";
      privacyPoliciesUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // One field-1 entry is written per non-null element, and null elements are dropped silently.
      // Three elements of which one is null produce two entries on the wire.
      if (this.acceptances != null && this.acceptances.length > 0) {
        for (int i = 0; i < this.acceptances.length; i++) {
          AcceptanceText element = this.acceptances[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (!this.termsAndConditionsUrl.equals("")) {
        output.writeString(2, this.termsAndConditionsUrl);
      }
      if (!this.privacyPoliciesUrl.equals("")) {
        output.writeString(3, this.privacyPoliciesUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.acceptances != null && this.acceptances.length > 0) {
        for (int i = 0; i < this.acceptances.length; i++) {
          AcceptanceText element = this.acceptances[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (!this.termsAndConditionsUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.termsAndConditionsUrl);
      }
      if (!this.privacyPoliciesUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.privacyPoliciesUrl);
      }
      return size;
    }

    @Override
    public TermsAndConditionsAndPrivacyPolicy mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Appends after any existing texts. With 1 text present and 4 consecutive field-1
            // entries, the new array has 5 slots, and slots 1 to 4 are parsed.
            int i = this.acceptances == null ? 0 : this.acceptances.length;
            AcceptanceText[] newArray = new AcceptanceText[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.acceptances, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AcceptanceText();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AcceptanceText();
            input.readMessage(newArray[i]);
            this.acceptances = newArray;
            break;
          }
          // 18 = (2 << 3) | 2 reads termsAndConditionsUrl. A later occurrence overwrites an
          // earlier one.
          case 18: {
            this.termsAndConditionsUrl = input.readString();
            break;
          }
          case 26: {
            this.privacyPoliciesUrl = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Carries a single string. An empty btcAddressId is not written, so such a message encodes to
   * zero bytes.
   */
  public static final class CurrentBtcAddress extends com.google.protobuf.nano.MessageNano {

    private static volatile CurrentBtcAddress[] _emptyArray;
    public static CurrentBtcAddress[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CurrentBtcAddress[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string btcAddressId = 1;
    public java.lang.String btcAddressId;

    public CurrentBtcAddress() {
      clear();
    }

    public CurrentBtcAddress clear() {
      btcAddressId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The only content of the encoding is field 1, and only when the string is non-empty.
      if (!this.btcAddressId.equals("")) {
        output.writeString(1, this.btcAddressId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.btcAddressId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.btcAddressId);
      }
      return size;
    }

    @Override
    public CurrentBtcAddress mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.btcAddressId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds two int64 amounts. Each is sent only when non-zero.
   */
  public static final class WalletInfo extends com.google.protobuf.nano.MessageNano {

    private static volatile WalletInfo[] _emptyArray;
    public static WalletInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WalletInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 confirmedSatoshiAmount = 1;
    public long confirmedSatoshiAmount;

    // optional int64 unconfirmedSatoshiAmount = 2;
    public long unconfirmedSatoshiAmount;

    public WalletInfo() {
      clear();
    }

    public WalletInfo clear() {
      confirmedSatoshiAmount = 0L;
      unconfirmedSatoshiAmount = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An amount of 100000 needs a 3-byte varint (it lies between 2^14 and 2^21), so with its tag
      // it takes 4 bytes. A negative amount takes 11.
      if (this.confirmedSatoshiAmount != 0L) {
        output.writeInt64(1, this.confirmedSatoshiAmount);
      }
      if (this.unconfirmedSatoshiAmount != 0L) {
        output.writeInt64(2, this.unconfirmedSatoshiAmount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.confirmedSatoshiAmount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, this.confirmedSatoshiAmount);
      }
      if (this.unconfirmedSatoshiAmount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.unconfirmedSatoshiAmount);
      }
      return size;
    }

    @Override
    public WalletInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0 reads confirmedSatoshiAmount as a varint.
          case 8: {
            this.confirmedSatoshiAmount = input.readInt64();
            break;
          }
          // 16 = (2 << 3) | 0 reads unconfirmedSatoshiAmount.
          case 16: {
            this.unconfirmedSatoshiAmount = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an int32 and an int64, with chaining setters. Setters for primitive fields need no null
   * check.
   */
  public static final class MsgGetCurrentPrice extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgGetCurrentPrice[] _emptyArray;
    public static MsgGetCurrentPrice[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgGetCurrentPrice[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 currency = 1;
    public int currency;

    /**
     * Returns this, so new MsgGetCurrentPrice().setCurrency(c).setSatoshiAmount(s) builds a
     * request in one expression.
     */
    public MsgGetCurrentPrice setCurrency(int value) {
      this.currency = value;
      return this;
    }

    // optional int64 satoshiAmount = 2;
    public long satoshiAmount;

    public MsgGetCurrentPrice setSatoshiAmount(long value) {
      this.satoshiAmount = value;
      return this;
    }

    public MsgGetCurrentPrice() {
      clear();
    }

    public MsgGetCurrentPrice clear() {
      currency = 0;
      satoshiAmount = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A currency of 0 and an amount of 0 are both omitted. A request with both at zero encodes
      // to zero bytes.
      if (this.currency != 0) {
        output.writeInt32(1, this.currency);
      }
      if (this.satoshiAmount != 0L) {
        output.writeInt64(2, this.satoshiAmount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.currency);
      }
      if (this.satoshiAmount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.satoshiAmount);
      }
      return size;
    }

    @Override
    public MsgGetCurrentPrice mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0 reads currency.
          case 8: {
            this.currency = input.readInt32();
            break;
          }
          case 16: {
            this.satoshiAmount = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds two doubles and an int64 timestamp. The doubles use the fixed 64-bit wire type.
   */
  public static final class PricePoint extends com.google.protobuf.nano.MessageNano {

    private static volatile PricePoint[] _emptyArray;
    public static PricePoint[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PricePoint[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional double buyPrice = 1;
    public double buyPrice;

    // optional double sellPrice = 2;
    public double sellPrice;

    // optional int64 timestamp = 3;
    public long timestamp;

    public PricePoint() {
      clear();
    }

    public PricePoint clear() {
      buyPrice = 0D;
      sellPrice = 0D;
      timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The comparison is on bit patterns, not on numeric equality. 0.0 is skipped, while -0.0 has
      // a different pattern and is written, and so is NaN. A written double always costs 9 bytes
      // here: one tag byte and eight value bytes.
      if (java.lang.Double.doubleToLongBits(this.buyPrice) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.buyPrice);
      }
      if (java.lang.Double.doubleToLongBits(this.sellPrice) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.sellPrice);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(3, this.timestamp);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeDoubleSize is fixed at tag length plus 8, whatever the value, so the size of a
      // price point does not depend on the price.
      if (java.lang.Double.doubleToLongBits(this.buyPrice) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(1, this.buyPrice);
      }
      if (java.lang.Double.doubleToLongBits(this.sellPrice) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(2, this.sellPrice);
      }
      if (this.timestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.timestamp);
      }
      return size;
    }

    @Override
    public PricePoint mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 9 = (1 << 3) | 1. Wire type 1 is the fixed eight-byte form used for doubles.
          case 9: {
            this.buyPrice = input.readDouble();
            break;
          }
          // 17 = (2 << 3) | 1 reads sellPrice.
          case 17: {
            this.sellPrice = input.readDouble();
            break;
          }
          // 24 = (3 << 3) | 0 reads timestamp as a varint.
          case 24: {
            this.timestamp = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds four numeric fields, each with a chaining setter. Every field is optional on the wire
   * and omitted at zero.
   */
  public static final class MsgHistoryPrices extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgHistoryPrices[] _emptyArray;
    public static MsgHistoryPrices[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgHistoryPrices[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 currency = 1;
    public int currency;

    public MsgHistoryPrices setCurrency(int value) {
      this.currency = value;
      return this;
    }

    // optional int64 startTimestamp = 2;
    public long startTimestamp;

    public MsgHistoryPrices setStartTimestamp(long value) {
      this.startTimestamp = value;
      return this;
    }

    // optional int64 endTimestamp = 3;
    public long endTimestamp;

    public MsgHistoryPrices setEndTimestamp(long value) {
      this.endTimestamp = value;
      return this;
    }

    // optional int64 interval = 4;
    public long interval;

    /**
     * Stores interval as given. Zero is not written, so the receiver cannot tell zero from absent.
     */
    public MsgHistoryPrices setInterval(long value) {
      this.interval = value;
      return this;
    }

    public MsgHistoryPrices() {
      clear();
    }

    public MsgHistoryPrices clear() {
      currency = 0;
      startTimestamp = 0L;
      endTimestamp = 0L;
      interval = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field order is fixed: currency, start, end, interval. Each is written only when non-zero.
      if (this.currency != 0) {
        output.writeInt32(1, this.currency);
      }
      if (this.startTimestamp != 0L) {
        output.writeInt64(2, this.startTimestamp);
      }
      if (this.endTimestamp != 0L) {
        output.writeInt64(3, this.endTimestamp);
      }
      if (this.interval != 0L) {
        output.writeInt64(4, this.interval);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.currency);
      }
      if (this.startTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.startTimestamp);
      }
      if (this.endTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.endTimestamp);
      }
      if (this.interval != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, this.interval);
      }
      return size;
    }

    @Override
    public MsgHistoryPrices mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0 reads currency.
          case 8: {
            this.currency = input.readInt32();
            break;
          }
          case 16: {
            this.startTimestamp = input.readInt64();
            break;
          }
          // 24 = (3 << 3) | 0 reads endTimestamp.
          case 24: {
            this.endTimestamp = input.readInt64();
            break;
          }
          // 32 = (4 << 3) | 0 reads interval.
          case 32: {
            this.interval = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an int32 trend and two doubles. Each is omitted at its default.
   */
  public static final class PriceAnalytics extends com.google.protobuf.nano.MessageNano {

    private static volatile PriceAnalytics[] _emptyArray;
    public static PriceAnalytics[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PriceAnalytics[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 trend = 1;
    public int trend;

    // optional double deltaFiat = 2;
    public double deltaFiat;

    // optional double deltaPercentage = 3;
    public double deltaPercentage;

    public PriceAnalytics() {
      clear();
    }

    public PriceAnalytics clear() {
      trend = 0;
      deltaFiat = 0D;
      deltaPercentage = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.trend != 0) {
        output.writeInt32(1, this.trend);
      }
      // Bit-pattern comparison again, so a delta of exactly 0.0 is dropped and -0.0 is kept.
      if (java.lang.Double.doubleToLongBits(this.deltaFiat) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.deltaFiat);
      }
      if (java.lang.Double.doubleToLongBits(this.deltaPercentage) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(3, this.deltaPercentage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trend != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.trend);
      }
      if (java.lang.Double.doubleToLongBits(this.deltaFiat) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(2, this.deltaFiat);
      }
      if (java.lang.Double.doubleToLongBits(this.deltaPercentage) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(3, this.deltaPercentage);
      }
      return size;
    }

    @Override
    public PriceAnalytics mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.trend = input.readInt32();
            break;
          }
          // 17 = (2 << 3) | 1 reads deltaFiat as a fixed 64-bit double.
          case 17: {
            this.deltaFiat = input.readDouble();
            break;
          }
          // 25 = (3 << 3) | 1 reads deltaPercentage.
          case 25: {
            this.deltaPercentage = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a repeated list of price points and an optional analytics message. Points accumulate
   * across merges; the analytics are merged field by field.
   */
  public static final class MsgHistoryPricesResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgHistoryPricesResponse[] _emptyArray;
    public static MsgHistoryPricesResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgHistoryPricesResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated PricePoint pricePoints = 1;
    public PricePoint[] pricePoints;

    // optional PriceAnalytics priceAnalytics = 2;
    public PriceAnalytics priceAnalytics;

    public MsgHistoryPricesResponse() {
      clear();
    }

    public MsgHistoryPricesResponse clear() {
      // pricePoints starts as the shared empty array and priceAnalytics as null, so callers must
      // check only the latter for null.
      pricePoints = PricePoint.emptyArray();
      priceAnalytics = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Every non-null point becomes its own field-1 entry. A point whose values are all defaults
      // is still written, as tag 10 followed by length 0.
      if (this.pricePoints != null && this.pricePoints.length > 0) {
        for (int i = 0; i < this.pricePoints.length; i++) {
          PricePoint element = this.pricePoints[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.priceAnalytics != null) {
        output.writeMessage(2, this.priceAnalytics);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pricePoints != null && this.pricePoints.length > 0) {
        for (int i = 0; i < this.pricePoints.length; i++) {
          PricePoint element = this.pricePoints[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.priceAnalytics != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.priceAnalytics);
      }
      return size;
    }

    @Override
    public MsgHistoryPricesResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Existing points are kept in front. A response parsed into a fresh instance starts
            // from the zero-length default, so i is 0 and no copy happens.
            int i = this.pricePoints == null ? 0 : this.pricePoints.length;
            PricePoint[] newArray = new PricePoint[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.pricePoints, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PricePoint();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PricePoint();
            input.readMessage(newArray[i]);
            this.pricePoints = newArray;
            break;
          }
          // 18 = (2 << 3) | 2 merges into priceAnalytics, creating it on first sight.
          case 18: {
            if (this.priceAnalytics == null) {
              this.priceAnalytics = new PriceAnalytics();
            }
            input.readMessage(this.priceAnalytics);
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an int32 type and a double limit. Both are omitted at their defaults.
   */
  public static final class FiatLimit extends com.google.protobuf.nano.MessageNano {

    private static volatile FiatLimit[] _emptyArray;
    public static FiatLimit[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FiatLimit[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 limitType = 1;
    public int limitType;

    // optional double limit = 2;
    public double limit;

    public FiatLimit() {
      clear();
    }

    public FiatLimit clear() {
      limitType = 0;
      limit = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.limitType != 0) {
        output.writeInt32(1, this.limitType);
      }
      // A limit of exactly 0.0 is not written and reads back as 0.0. -0.0 is written.
      if (java.lang.Double.doubleToLongBits(this.limit) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.limit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.limitType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.limitType);
      }
      if (java.lang.Double.doubleToLongBits(this.limit) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(2, this.limit);
      }
      return size;
    }

    @Override
    public FiatLimit mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.limitType = input.readInt32();
            break;
          }
          // 17 = (2 << 3) | 1 reads limit as a fixed 64-bit double.
          case 17: {
            this.limit = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a double and two repeated lists of the same FiatLimit type. Only the field numbers, 2
   * and 3, keep the two lists apart.
   */
  public static final class TradingFiatLimits extends com.google.protobuf.nano.MessageNano {

    private static volatile TradingFiatLimits[] _emptyArray;
    public static TradingFiatLimits[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TradingFiatLimits[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional double currentLimit = 1;
    public double currentLimit;

    // repeated FiatLimit allLimits = 2;
    public FiatLimit[] allLimits;

    // repeated FiatLimit currentLimitsByType = 3;
    public FiatLimit[] currentLimitsByType;

    public TradingFiatLimits() {
      clear();
    }

    public TradingFiatLimits clear() {
      currentLimit = 0D;
      // Both lists start as the same shared empty array. Since it has no elements, sharing it
      // between the two fields has no effect.
      allLimits = FiatLimit.emptyArray();
      currentLimitsByType = FiatLimit.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (java.lang.Double.doubleToLongBits(this.currentLimit) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.currentLimit);
      }
      // All entries of allLimits are written before any of currentLimitsByType, so on the wire the
      // field-2 run precedes the field-3 run.
      if (this.allLimits != null && this.allLimits.length > 0) {
        for (int i = 0; i < this.allLimits.length; i++) {
          FiatLimit element = this.allLimits[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.currentLimitsByType != null && this.currentLimitsByType.length > 0) {
        for (int i = 0; i < this.currentLimitsByType.length; i++) {
          FiatLimit element = this.currentLimitsByType[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Double.doubleToLongBits(this.currentLimit) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(1, this.currentLimit);
      }
      if (this.allLimits != null && this.allLimits.length > 0) {
        for (int i = 0; i < this.allLimits.length; i++) {
          FiatLimit element = this.allLimits[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.currentLimitsByType != null && this.currentLimitsByType.length > 0) {
        for (int i = 0; i < this.currentLimitsByType.length; i++) {
          FiatLimit element = this.currentLimitsByType[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public TradingFiatLimits mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 9 = (1 << 3) | 1 reads currentLimit.
          case 9: {
            this.currentLimit = input.readDouble();
            break;
          }
          // 18 = (2 << 3) | 2. The count covers only consecutive tag-18 entries, so the first
          // field-3 entry ends the run.
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.allLimits == null ? 0 : this.allLimits.length;
            FiatLimit[] newArray = new FiatLimit[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.allLimits, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FiatLimit();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new FiatLimit();
            input.readMessage(newArray[i]);
            this.allLimits = newArray;
            break;
          }
          // 26 = (3 << 3) | 2 appends to currentLimitsByType independently of allLimits.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.currentLimitsByType == null ? 0 : this.currentLimitsByType.length;
            FiatLimit[] newArray = new FiatLimit[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.currentLimitsByType, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FiatLimit();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new FiatLimit();
            input.readMessage(newArray[i]);
            this.currentLimitsByType = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Holds two nested limit sets and two doubles. A missing set stays null after parsing.
   */
  public static final class MsgGetTradingLimitsResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgGetTradingLimitsResponse[] _emptyArray;
    public static MsgGetTradingLimitsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgGetTradingLimitsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional TradingFiatLimits buyFiatLimits = 1;
    public TradingFiatLimits buyFiatLimits;

    // optional TradingFiatLimits sellFiatLimits = 2;
    public TradingFiatLimits sellFiatLimits;

    // optional double buyMinFiatLimits = 3;
    public double buyMinFiatLimits;

    // optional double sellMinFiatLimits = 4;
    public double sellMinFiatLimits;

    public MsgGetTradingLimitsResponse() {
      clear();
    }

    public MsgGetTradingLimitsResponse clear() {
      buyFiatLimits = null;
      sellFiatLimits = null;
      buyMinFiatLimits = 0D;
      sellMinFiatLimits = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Nested sets are written before the minimum values because they have the lower field
      // numbers.
      if (this.buyFiatLimits != null) {
        output.writeMessage(1, this.buyFiatLimits);
      }
      if (this.sellFiatLimits != null) {
        output.writeMessage(2, this.sellFiatLimits);
      }
      if (java.lang.Double.doubleToLongBits(this.buyMinFiatLimits) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(3, this.buyMinFiatLimits);
      }
      if (java.lang.Double.doubleToLongBits(this.sellMinFiatLimits) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.sellMinFiatLimits);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.buyFiatLimits != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.buyFiatLimits);
      }
      if (this.sellFiatLimits != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.sellFiatLimits);
      }
      if (java.lang.Double.doubleToLongBits(this.buyMinFiatLimits) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(3, this.buyMinFiatLimits);
      }
      if (java.lang.Double.doubleToLongBits(this.sellMinFiatLimits) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(4, this.sellMinFiatLimits);
      }
      return size;
    }

    @Override
    public MsgGetTradingLimitsResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.buyFiatLimits == null) {
              this.buyFiatLimits = new TradingFiatLimits();
            }
            input.readMessage(this.buyFiatLimits);
            break;
          }
          case 18: {
            if (this.sellFiatLimits == null) {
              this.sellFiatLimits = new TradingFiatLimits();
            }
            input.readMessage(this.sellFiatLimits);
            break;
          }
          // 25 = (3 << 3) | 1 reads buyMinFiatLimits.
          case 25: {
            this.buyMinFiatLimits = input.readDouble();
            break;
          }
          // 33 = (4 << 3) | 1 reads sellMinFiatLimits.
          case 33: {
            this.sellMinFiatLimits = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a string id, an int32, an int64 and a double, with chaining setters. An empty bidId is
   * not written, so the receiver sees the same bytes as for a message without field 1.
   */
  public static final class MsgCreateOrRefreshBid extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgCreateOrRefreshBid[] _emptyArray;
    public static MsgCreateOrRefreshBid[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgCreateOrRefreshBid[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bidId = 1;
    public java.lang.String bidId;

    /**
     * Rejects null for the reason given for EvrovexCredentials: writeTo calls equals on the stored
     * string.
     */
    public MsgCreateOrRefreshBid setBidId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.bidId = value;
      return this;
    }

    // optional int32 currency = 2;
    public int currency;

    public MsgCreateOrRefreshBid setCurrency(int value) {
      this.currency = value;
      return this;
    }

    // optional int64 satoshi = 3;
    public long satoshi;

    public MsgCreateOrRefreshBid setSatoshi(long value) {
      this.satoshi = value;
      return this;
    }

    // optional double fiatAmount = 4;
    public double fiatAmount;

    /**
     * Stored as a double. The Bid message further down keeps fiatAmount as a float, so a value
     * read back from there carries fewer significant digits.
     */
    public MsgCreateOrRefreshBid setFiatAmount(double value) {
      this.fiatAmount = value;
      return this;
    }

    public MsgCreateOrRefreshBid() {
      clear();
    }

    public MsgCreateOrRefreshBid clear() {
      bidId = "";
      currency = 0;
      satoshi = 0L;
      fiatAmount = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in order 1 to 4, each skipped at its default.
      if (!this.bidId.equals("")) {
        output.writeString(1, this.bidId);
      }
      if (this.currency != 0) {
        output.writeInt32(2, this.currency);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.fiatAmount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bidId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bidId);
      }
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.currency);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(4, this.fiatAmount);
      }
      return size;
    }

    @Override
    public MsgCreateOrRefreshBid mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bidId = input.readString();
            break;
          }
          case 16: {
            this.currency = input.readInt32();
            break;
          }
          case 24: {
            this.satoshi = input.readInt64();
            break;
          }
          // 33 = (4 << 3) | 1 reads fiatAmount as a fixed 64-bit double.
          case 33: {
            this.fiatAmount = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Repeats the request's four fields under the same numbers, then adds an expiration, a fee and a
   * nested payee message. The first four fields therefore parse the same way in both messages.
   */
  public static final class MsgCreateOrRefreshBidResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgCreateOrRefreshBidResponse[] _emptyArray;
    public static MsgCreateOrRefreshBidResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgCreateOrRefreshBidResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * A message nested inside this response's class. It is referenced by field 7 and has its own
     * three string fields.
     */
    public static final class WiretransferPayeeInfo extends com.google.protobuf.nano.MessageNano {

      /**
       * This static field hides the outer class's _emptyArray of the same name, which is one of
       * the cases the "hiding" suppression covers.
       */
      private static volatile WiretransferPayeeInfo[] _emptyArray;
      public static WiretransferPayeeInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new WiretransferPayeeInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional string holder = 1;
      public java.lang.String holder;

      // optional string holderIban = 2;
      public java.lang.String holderIban;

      // optional string description = 3;
      public java.lang.String description;

      public WiretransferPayeeInfo() {
        clear();
      }

      public WiretransferPayeeInfo clear() {
        holder = "";
        holderIban = "";
        description = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Each of the three strings is written only when non-empty.
        if (!this.holder.equals("")) {
          output.writeString(1, this.holder);
        }
        if (!this.holderIban.equals("")) {
          output.writeString(2, this.holderIban);
        }
        if (!this.description.equals("")) {
          output.writeString(3, this.description);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.holder.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.holder);
        }
        if (!this.holderIban.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(2, this.holderIban);
        }
        if (!this.description.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(3, this.description);
        }
        return size;
      }

      @Override
      public WiretransferPayeeInfo mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // 10 = (1 << 3) | 2 reads holder. Tag numbers restart for every message, including
            // nested ones.
            case 10: {
              this.holder = input.readString();
              break;
            }
            case 18: {
              this.holderIban = input.readString();
              break;
            }
            // 26 = (3 << 3) | 2 reads description.
            case 26: {
              this.description = input.readString();
              break;
            }
          }
        }
      }
    }

    // optional string bidId = 1;
    public java.lang.String bidId;

    // optional int32 currency = 2;
    public int currency;

    // optional int64 satoshi = 3;
    public long satoshi;

    // optional double fiatAmount = 4;
    public double fiatAmount;

    // optional int64 expirationTimestamp = 5;
    public long expirationTimestamp;

    // optional double fee = 6;
    public double fee;

    // optional WiretransferPayeeInfo wiretransferPayeeInfo = 7;
    public MsgCreateOrRefreshBidResponse.WiretransferPayeeInfo wiretransferPayeeInfo;

    public MsgCreateOrRefreshBidResponse() {
      clear();
    }

    public MsgCreateOrRefreshBidResponse clear() {
      bidId = "";
      currency = 0;
      satoshi = 0L;
      fiatAmount = 0D;
      expirationTimestamp = 0L;
      fee = 0D;
      wiretransferPayeeInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.bidId.equals("")) {
        output.writeString(1, this.bidId);
      }
      if (this.currency != 0) {
        output.writeInt32(2, this.currency);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.fiatAmount);
      }
      if (this.expirationTimestamp != 0L) {
        output.writeInt64(5, this.expirationTimestamp);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.fee);
      }
      // The payee info is written last, as field 7, and only when non-null.
      if (this.wiretransferPayeeInfo != null) {
        output.writeMessage(7, this.wiretransferPayeeInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bidId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bidId);
      }
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.currency);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(4, this.fiatAmount);
      }
      if (this.expirationTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(5, this.expirationTimestamp);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(6, this.fee);
      }
      if (this.wiretransferPayeeInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, this.wiretransferPayeeInfo);
      }
      return size;
    }

    @Override
    public MsgCreateOrRefreshBidResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bidId = input.readString();
            break;
          }
          case 16: {
            this.currency = input.readInt32();
            break;
          }
          case 24: {
            this.satoshi = input.readInt64();
            break;
          }
          case 33: {
            this.fiatAmount = input.readDouble();
            break;
          }
          // 40 = (5 << 3) | 0 reads expirationTimestamp.
          case 40: {
            this.expirationTimestamp = input.readInt64();
            break;
          }
          // 49 = (6 << 3) | 1 reads fee as a fixed 64-bit double.
          case 49: {
            this.fee = input.readDouble();
            break;
          }
          // 58 = (7 << 3) | 2 merges into wiretransferPayeeInfo, creating it on first sight.
          case 58: {
            if (this.wiretransferPayeeInfo == null) {
              this.wiretransferPayeeInfo = new MsgCreateOrRefreshBidResponse.WiretransferPayeeInfo();
            }
            input.readMessage(this.wiretransferPayeeInfo);
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a string id, proof bytes and an int64 expiration, with chaining setters.
   */
  public static final class PayForBidWTCryptoRequest extends com.google.protobuf.nano.MessageNano {

    private static volatile PayForBidWTCryptoRequest[] _emptyArray;
    public static PayForBidWTCryptoRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PayForBidWTCryptoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string proofID = 1;
    public java.lang.String proofID;

    public PayForBidWTCryptoRequest setProofID(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.proofID = value;
      return this;
    }

    // optional bytes cryptoProof = 2;
    public byte[] cryptoProof;

    /**
     * Stores the caller's array itself, without copying. Changes the caller makes to that array
     * before writing show up in the encoding.
     */
    public PayForBidWTCryptoRequest setCryptoProof(byte[] value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.cryptoProof = value;
      return this;
    }

    // optional int64 proofExpiration = 3;
    public long proofExpiration;

    /**
     * The expiration setter has no check: any long, zero and negative values included, is
     * accepted. Zero is then omitted on the wire.
     */
    public PayForBidWTCryptoRequest setProofExpiration(long value) {
      this.proofExpiration = value;
      return this;
    }

    public PayForBidWTCryptoRequest() {
      clear();
    }

    public PayForBidWTCryptoRequest clear() {
      proofID = "";
      cryptoProof = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      proofExpiration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.proofID.equals("")) {
        output.writeString(1, this.proofID);
      }
      if (!java.util.Arrays.equals(this.cryptoProof, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.cryptoProof);
      }
      if (this.proofExpiration != 0L) {
        output.writeInt64(3, this.proofExpiration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.proofID.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.proofID);
      }
      if (!java.util.Arrays.equals(this.cryptoProof, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.cryptoProof);
      }
      if (this.proofExpiration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.proofExpiration);
      }
      return size;
    }

    @Override
    public PayForBidWTCryptoRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.proofID = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2 reads cryptoProof. A later occurrence replaces the earlier one.
          case 18: {
            this.cryptoProof = input.readBytes();
            break;
          }
          // 24 = (3 << 3) | 0 reads proofExpiration.
          case 24: {
            this.proofExpiration = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a bid id and one nested proof message. There is a setter for the id only; the proof is
   * assigned to the field directly.
   */
  public static final class MsgPayForBidUsingWiretransfer extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgPayForBidUsingWiretransfer[] _emptyArray;
    public static MsgPayForBidUsingWiretransfer[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgPayForBidUsingWiretransfer[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bidId = 1;
    public java.lang.String bidId;

    public MsgPayForBidUsingWiretransfer setBidId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.bidId = value;
      return this;
    }

    // optional PayForBidWTCryptoRequest cryptoProof = 2;
    public PayForBidWTCryptoRequest cryptoProof;

    public MsgPayForBidUsingWiretransfer() {
      clear();
    }

    public MsgPayForBidUsingWiretransfer clear() {
      bidId = "";
      cryptoProof = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.bidId.equals("")) {
        output.writeString(1, this.bidId);
      }
      // The nested proof is written only when non-null. An empty proof object still produces tag
      // 18 with length 0.
      if (this.cryptoProof != null) {
        output.writeMessage(2, this.cryptoProof);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bidId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bidId);
      }
      if (this.cryptoProof != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.cryptoProof);
      }
      return size;
    }

    @Override
    public MsgPayForBidUsingWiretransfer mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bidId = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2 merges into cryptoProof, creating it on first sight.
          case 18: {
            if (this.cryptoProof == null) {
              this.cryptoProof = new PayForBidWTCryptoRequest();
            }
            input.readMessage(this.cryptoProof);
            break;
          }
        }
      }
    }
  }

  /**
   * Carries a single string at field 1. It shares that wire shape with the finalize request and
   * response below, so their bytes are interchangeable.
   */
  public static final class MsgPayForBidUsingWiretransferResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgPayForBidUsingWiretransferResponse[] _emptyArray;
    public static MsgPayForBidUsingWiretransferResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgPayForBidUsingWiretransferResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bidId = 1;
    public java.lang.String bidId;

    public MsgPayForBidUsingWiretransferResponse() {
      clear();
    }

    public MsgPayForBidUsingWiretransferResponse clear() {
      bidId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty bidId leaves the encoding empty.
      if (!this.bidId.equals("")) {
        output.writeString(1, this.bidId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bidId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bidId);
      }
      return size;
    }

    @Override
    public MsgPayForBidUsingWiretransferResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bidId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Carries only the bid id, set through a null-rejecting setter.
   */
  public static final class MsgFinalizeBidUsingWiretransfer extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgFinalizeBidUsingWiretransfer[] _emptyArray;
    public static MsgFinalizeBidUsingWiretransfer[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgFinalizeBidUsingWiretransfer[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bidId = 1;
    public java.lang.String bidId;

    /**
     * Null is rejected because writeTo calls equals on bidId.
     */
    public MsgFinalizeBidUsingWiretransfer setBidId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.bidId = value;
      return this;
    }

    public MsgFinalizeBidUsingWiretransfer() {
      clear();
    }

    public MsgFinalizeBidUsingWiretransfer clear() {
      bidId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.bidId.equals("")) {
        output.writeString(1, this.bidId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bidId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bidId);
      }
      return size;
    }

    @Override
    public MsgFinalizeBidUsingWiretransfer mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bidId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * A single string at field 1, parsed with the same one-case loop as the request above.
   */
  public static final class MsgFinalizeBidUsingWiretransferResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgFinalizeBidUsingWiretransferResponse[] _emptyArray;
    public static MsgFinalizeBidUsingWiretransferResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgFinalizeBidUsingWiretransferResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bidId = 1;
    public java.lang.String bidId;

    public MsgFinalizeBidUsingWiretransferResponse() {
      clear();
    }

    public MsgFinalizeBidUsingWiretransferResponse clear() {
      bidId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.bidId.equals("")) {
        output.writeString(1, this.bidId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bidId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.bidId);
      }
      return size;
    }

    @Override
    public MsgFinalizeBidUsingWiretransferResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.bidId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Uses the same layout as MsgCreateOrRefreshBid: a string at 1, int32 at 2, int64 at 3 and
   * double at 4. Its bytes are therefore indistinguishable from a bid request with the same
   * values.
   */
  public static final class MsgCreateOrRefreshAsk extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgCreateOrRefreshAsk[] _emptyArray;
    public static MsgCreateOrRefreshAsk[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgCreateOrRefreshAsk[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string askId = 1;
    public java.lang.String askId;

    /**
     * Rejects null for the same reason as the other string setters.
     */
    public MsgCreateOrRefreshAsk setAskId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.askId = value;
      return this;
    }

    // optional int32 currency = 2;
    public int currency;

    public MsgCreateOrRefreshAsk setCurrency(int value) {
      this.currency = value;
      return this;
    }

    // optional int64 satoshi = 3;
    public long satoshi;

    public MsgCreateOrRefreshAsk setSatoshi(long value) {
      this.satoshi = value;
      return this;
    }

    // optional double fiatAmount = 4;
    public double fiatAmount;

    public MsgCreateOrRefreshAsk setFiatAmount(double value) {
      this.fiatAmount = value;
      return this;
    }

    public MsgCreateOrRefreshAsk() {
      clear();
    }

    public MsgCreateOrRefreshAsk clear() {
      askId = "";
      currency = 0;
      satoshi = 0L;
      fiatAmount = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written in order 1 to 4, each field skipped at its default.
      if (!this.askId.equals("")) {
        output.writeString(1, this.askId);
      }
      if (this.currency != 0) {
        output.writeInt32(2, this.currency);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.fiatAmount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.askId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.askId);
      }
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.currency);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(4, this.fiatAmount);
      }
      return size;
    }

    @Override
    public MsgCreateOrRefreshAsk mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.askId = input.readString();
            break;
          }
          case 16: {
            this.currency = input.readInt32();
            break;
          }
          case 24: {
            this.satoshi = input.readInt64();
            break;
          }
          // 33 = (4 << 3) | 1 reads fiatAmount.
          case 33: {
            this.fiatAmount = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Repeats the request fields and adds an expiration, a fee and a miner fee. At field 7 this
   * message has an int64, whereas MsgCreateOrRefreshBidResponse has a nested message there, so the
   * two responses are not interchangeable.
   */
  public static final class MsgCreateOrRefreshAskResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgCreateOrRefreshAskResponse[] _emptyArray;
    public static MsgCreateOrRefreshAskResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgCreateOrRefreshAskResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string askId = 1;
    public java.lang.String askId;

    // optional int32 currency = 2;
    public int currency;

    // optional int64 satoshi = 3;
    public long satoshi;

    // optional double fiatAmount = 4;
    public double fiatAmount;

    // optional int64 expirationTimestamp = 5;
    public long expirationTimestamp;

    // optional double fee = 6;
    public double fee;

    // optional int64 minerFee = 7;
    public long minerFee;

    public MsgCreateOrRefreshAskResponse() {
      clear();
    }

    public MsgCreateOrRefreshAskResponse clear() {
      askId = "";
      currency = 0;
      satoshi = 0L;
      fiatAmount = 0D;
      expirationTimestamp = 0L;
      fee = 0D;
      minerFee = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.askId.equals("")) {
        output.writeString(1, this.askId);
      }
      if (this.currency != 0) {
        output.writeInt32(2, this.currency);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.fiatAmount);
      }
      if (this.expirationTimestamp != 0L) {
        output.writeInt64(5, this.expirationTimestamp);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.fee);
      }
      // minerFee is written as a varint only when non-zero.
      if (this.minerFee != 0L) {
        output.writeInt64(7, this.minerFee);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.askId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.askId);
      }
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.currency);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.satoshi);
      }
      if (java.lang.Double.doubleToLongBits(this.fiatAmount) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(4, this.fiatAmount);
      }
      if (this.expirationTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(5, this.expirationTimestamp);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(6, this.fee);
      }
      if (this.minerFee != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(7, this.minerFee);
      }
      return size;
    }

    @Override
    public MsgCreateOrRefreshAskResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.askId = input.readString();
            break;
          }
          case 16: {
            this.currency = input.readInt32();
            break;
          }
          case 24: {
            this.satoshi = input.readInt64();
            break;
          }
          case 33: {
            this.fiatAmount = input.readDouble();
            break;
          }
          // 40 = (5 << 3) | 0 reads expirationTimestamp.
          case 40: {
            this.expirationTimestamp = input.readInt64();
            break;
          }
          case 49: {
            this.fee = input.readDouble();
            break;
          }
          // 56 = (7 << 3) | 0 reads minerFee as a varint. A nested message at field 7 would carry
          // tag 58 instead, and the default branch would skip it.
          case 56: {
            this.minerFee = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a repeated int32 path and a byte array. mergeFrom accepts the path both as one tag per
   * element and as a single length-prefixed block.
   */
  public static final class SignData extends com.google.protobuf.nano.MessageNano {

    private static volatile SignData[] _emptyArray;
    public static SignData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SignData[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated int32 path = 1;
    public int[] path;

    // optional bytes dataToSign = 2;
    public byte[] dataToSign;

    public SignData() {
      clear();
    }

    public SignData clear() {
      // Starts from the shared empty int array, so an unset path has length 0, not null.
      path = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      dataToSign = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes the path unpacked, with one tag per element. A path of {5, 7} becomes four bytes:
      // tag 8, 5, tag 8, 7.
      if (this.path != null && this.path.length > 0) {
        for (int i = 0; i < this.path.length; i++) {
          output.writeInt32(1, this.path[i]);
        }
      }
      if (!java.util.Arrays.equals(this.dataToSign, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.dataToSign);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each element costs its own tag byte plus its varint. Negative elements, which are possible
      // in an int[], cost eleven bytes each.
      if (this.path != null && this.path.length > 0) {
        for (int i = 0; i < this.path.length; i++) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(1, this.path[i]);
        }
      }
      if (!java.util.Arrays.equals(this.dataToSign, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.dataToSign);
      }
      return size;
    }

    @Override
    public SignData mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0, one unpacked element per tag. Consecutive ones are read as a run and
          // appended to any existing path.
          case 8: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 8);
            int i = this.path == null ? 0 : this.path.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.path, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.path = newArray;
            break;
          }
          // 10 = (1 << 3) | 2, the packed form of the same field: one tag, a byte length, then the
          // varints back to back. This form is read but never written by this class.
          case 10: {
            // The block's length in bytes, not its element count. Bytes 0A 02 05 07 give length 2
            // and the values 5 and 7.
            int length = input.readRawVarint32();
            // pushLimit stops reads at the end of the block and returns the previous limit, which
            // popLimit restores below.
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            // The first pass only counts elements, because varints have variable length and the
            // count cannot be derived from the byte length alone.
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            // Returns to the block's start so the values can be read a second time, now into the
            // sized array.
            input.rewindToPosition(startPos);
            // Packed values are appended after any existing elements, so mixed packed and unpacked
            // runs accumulate in input order.
            int i = this.path == null ? 0 : this.path.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.path, 0, newArray, 0, i);
            }
            // All elements are read here without readTag, because a packed block has no tags
            // between its values.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.path = newArray;
            // Restoring the old limit lets the outer loop continue after the block.
            input.popLimit(limit);
            break;
          }
          // 18 = (2 << 3) | 2 reads dataToSign.
          case 18: {
            this.dataToSign = input.readBytes();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds signature bytes at field 1 and a repeated int32 path at field 2, the reverse of the
   * numbering in SignData.
   */
  public static final class Signature extends com.google.protobuf.nano.MessageNano {

    private static volatile Signature[] _emptyArray;
    public static Signature[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Signature[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes signature = 1;
    public byte[] signature;

    /**
     * Stores the array itself, without copying. Null is refused because writeTo compares it with
     * Arrays.equals before writing.
     */
    public Signature setSignature(byte[] value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.signature = value;
      return this;
    }

    // repeated int32 path = 2;
    public int[] path;

    public Signature() {
      clear();
    }

    public Signature clear() {
      signature = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      path = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(this.signature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.signature);
      }
      // The path is written unpacked with tag 16 per element, after the signature bytes.
      if (this.path != null && this.path.length > 0) {
        for (int i = 0; i < this.path.length; i++) {
          output.writeInt32(2, this.path[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.signature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, this.signature);
      }
      if (this.path != null && this.path.length > 0) {
        for (int i = 0; i < this.path.length; i++) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(2, this.path[i]);
        }
      }
      return size;
    }

    @Override
    public Signature mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 reads signature. In SignData the same tag 10 is the packed path,
          // since tags depend on each message's own numbering.
          case 10: {
            this.signature = input.readBytes();
            break;
          }
          // 16 = (2 << 3) | 0, an unpacked path element.
          case 16: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 16);
            int i = this.path == null ? 0 : this.path.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.path, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.path = newArray;
            break;
          }
          // 18 = (2 << 3) | 2, the packed path. It is handled by the same count-then-read pass as
          // in SignData.
          case 18: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.path == null ? 0 : this.path.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.path, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.path = newArray;
            input.popLimit(limit);
            break;
          }
        }
      }
    }
  }

  /**
   * Carries only an ask id, set through a null-rejecting setter.
   */
  public static final class MsgPayForAsk extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgPayForAsk[] _emptyArray;
    public static MsgPayForAsk[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgPayForAsk[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string askId = 1;
    public java.lang.String askId;

    public MsgPayForAsk setAskId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.askId = value;
      return this;
    }

    public MsgPayForAsk() {
      clear();
    }

    public MsgPayForAsk clear() {
      askId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.askId.equals("")) {
        output.writeString(1, this.askId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.askId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.askId);
      }
      return size;
    }

    @Override
    public MsgPayForAsk mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.askId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an id, transaction bytes, a date, a request signature, repeated SignData and an int64
   * fee total. The signData list accumulates across merges; the scalar fields are overwritten.
   */
  public static final class MsgPayForAskResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgPayForAskResponse[] _emptyArray;
    public static MsgPayForAskResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgPayForAskResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string askId = 1;
    public java.lang.String askId;

    // optional bytes tx = 2;
    public byte[] tx;

    // optional int64 date = 3;
    public long date;

    // optional bytes requestSignature = 4;
    public byte[] requestSignature;

    // repeated SignData signData = 5;
    public SignData[] signData;

    // optional int64 fees = 6;
    public long fees;

    public MsgPayForAskResponse() {
      clear();
    }

    public MsgPayForAskResponse clear() {
      askId = "";
      tx = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      date = 0L;
      requestSignature = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // signData starts as the shared empty SignData array.
      signData = SignData.emptyArray();
      fees = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.askId.equals("")) {
        output.writeString(1, this.askId);
      }
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.tx);
      }
      if (this.date != 0L) {
        output.writeInt64(3, this.date);
      }
      if (!java.util.Arrays.equals(this.requestSignature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.requestSignature);
      }
      // Each non-null SignData is written as its own field-5 entry after the request signature.
      if (this.signData != null && this.signData.length > 0) {
        for (int i = 0; i < this.signData.length; i++) {
          SignData element = this.signData[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (this.fees != 0L) {
        output.writeInt64(6, this.fees);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.askId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.askId);
      }
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.tx);
      }
      if (this.date != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.date);
      }
      if (!java.util.Arrays.equals(this.requestSignature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.requestSignature);
      }
      if (this.signData != null && this.signData.length > 0) {
        for (int i = 0; i < this.signData.length; i++) {
          SignData element = this.signData[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(5, element);
          }
        }
      }
      if (this.fees != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(6, this.fees);
      }
      return size;
    }

    @Override
    public MsgPayForAskResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.askId = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2 reads tx.
          case 18: {
            this.tx = input.readBytes();
            break;
          }
          case 24: {
            this.date = input.readInt64();
            break;
          }
          // 34 = (4 << 3) | 2 reads requestSignature.
          case 34: {
            this.requestSignature = input.readBytes();
            break;
          }
          // 42 = (5 << 3) | 2. Consecutive SignData entries are read as a run and appended.
          case 42: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 42);
            int i = this.signData == null ? 0 : this.signData.length;
            SignData[] newArray = new SignData[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.signData, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SignData();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SignData();
            input.readMessage(newArray[i]);
            this.signData = newArray;
            break;
          }
          // 48 = (6 << 3) | 0 reads fees.
          case 48: {
            this.fees = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an id, tx bytes, a date, a request signature and a repeated list of Signature. The
   * scalar fields have setters; the list is assigned directly.
   */
  public static final class MsgFinalizePaymentForAsk extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgFinalizePaymentForAsk[] _emptyArray;
    public static MsgFinalizePaymentForAsk[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgFinalizePaymentForAsk[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string askId = 1;
    public java.lang.String askId;

    public MsgFinalizePaymentForAsk setAskId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.askId = value;
      return this;
    }

    // optional bytes tx = 2;
    public byte[] tx;

    /**
     * Stores the caller's array without copying, like the other bytes setters.
     */
    public MsgFinalizePaymentForAsk setTx(byte[] value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.tx = value;
      return this;
    }

    // optional int64 date = 3;
    public long date;

    /**
     * Any long is accepted. Zero is omitted when written.
     */
    public MsgFinalizePaymentForAsk setDate(long value) {
      this.date = value;
      return this;
    }

    // optional bytes requestSignature = 4;
    public byte[] requestSignature;

    public MsgFinalizePaymentForAsk setRequestSignature(byte[] value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.requestSignature = value;
      return this;
    }

    // repeated Signature signatures = 5;
    public Signature[] signatures;

    public MsgFinalizePaymentForAsk() {
      clear();
    }

    public MsgFinalizePaymentForAsk clear() {
      askId = "";
      tx = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      date = 0L;
      requestSignature = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      signatures = Signature.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.askId.equals("")) {
        output.writeString(1, this.askId);
      }
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.tx);
      }
      if (this.date != 0L) {
        output.writeInt64(3, this.date);
      }
      if (!java.util.Arrays.equals(this.requestSignature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.requestSignature);
      }
      // Each non-null Signature becomes a field-5 entry. Leaving signatures at the shared empty
      // array writes none.
      if (this.signatures != null && this.signatures.length > 0) {
        for (int i = 0; i < this.signatures.length; i++) {
          Signature element = this.signatures[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.askId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.askId);
      }
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.tx);
      }
      if (this.date != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.date);
      }
      if (!java.util.Arrays.equals(this.requestSignature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(4, this.requestSignature);
      }
      if (this.signatures != null && this.signatures.length > 0) {
        for (int i = 0; i < this.signatures.length; i++) {
          Signature element = this.signatures[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(5, element);
          }
        }
      }
      return size;
    }

    @Override
    public MsgFinalizePaymentForAsk mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.askId = input.readString();
            break;
          }
          case 18: {
            this.tx = input.readBytes();
            break;
          }
          case 24: {
            this.date = input.readInt64();
            break;
          }
          case 34: {
            this.requestSignature = input.readBytes();
            break;
          }
          // 42 = (5 << 3) | 2 appends Signature messages to any already present.
          case 42: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 42);
            int i = this.signatures == null ? 0 : this.signatures.length;
            Signature[] newArray = new Signature[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.signatures, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Signature();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Signature();
            input.readMessage(newArray[i]);
            this.signatures = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Carries only an ask id, with the same one-field layout as MsgPayForAsk, so the two encode
   * identically for equal ids.
   */
  public static final class MsgFinalizePaymentForAskResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgFinalizePaymentForAskResponse[] _emptyArray;
    public static MsgFinalizePaymentForAskResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgFinalizePaymentForAskResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string askId = 1;
    public java.lang.String askId;

    public MsgFinalizePaymentForAskResponse() {
      clear();
    }

    public MsgFinalizePaymentForAskResponse clear() {
      askId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.askId.equals("")) {
        output.writeString(1, this.askId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.askId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.askId);
      }
      return size;
    }

    @Override
    public MsgFinalizePaymentForAskResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.askId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a destination string, an int64 amount, a boolean and an int32 speed. There are no
   * setters; the fields are assigned directly.
   */
  public static final class MsgRequestBtcWithdrawalFees extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgRequestBtcWithdrawalFees[] _emptyArray;
    public static MsgRequestBtcWithdrawalFees[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgRequestBtcWithdrawalFees[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string destAddress = 1;
    public java.lang.String destAddress;

    // optional int64 amount = 2;
    public long amount;

    // optional bool getAllFeesInfo = 3;
    public boolean getAllFeesInfo;

    // optional int32 speed = 4;
    public int speed;

    public MsgRequestBtcWithdrawalFees() {
      clear();
    }

    public MsgRequestBtcWithdrawalFees clear() {
      destAddress = "";
      amount = 0L;
      getAllFeesInfo = false;
      speed = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.destAddress.equals("")) {
        output.writeString(1, this.destAddress);
      }
      if (this.amount != 0L) {
        output.writeInt64(2, this.amount);
      }
      // getAllFeesInfo is written only when true.
      if (this.getAllFeesInfo != false) {
        output.writeBool(3, this.getAllFeesInfo);
      }
      if (this.speed != 0) {
        output.writeInt32(4, this.speed);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.destAddress.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.destAddress);
      }
      if (this.amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.amount);
      }
      if (this.getAllFeesInfo != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.getAllFeesInfo);
      }
      if (this.speed != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, this.speed);
      }
      return size;
    }

    @Override
    public MsgRequestBtcWithdrawalFees mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 reads destAddress.
          case 10: {
            this.destAddress = input.readString();
            break;
          }
          case 16: {
            this.amount = input.readInt64();
            break;
          }
          // 24 = (3 << 3) | 0 reads getAllFeesInfo as a varint boolean.
          case 24: {
            this.getAllFeesInfo = input.readBool();
            break;
          }
          // 32 = (4 << 3) | 0 reads speed.
          case 32: {
            this.speed = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an int32 type and two int64 times, each omitted at zero.
   */
  public static final class TransactionSpeed extends com.google.protobuf.nano.MessageNano {

    private static volatile TransactionSpeed[] _emptyArray;
    public static TransactionSpeed[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransactionSpeed[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 type = 1;
    public int type;

    // optional int64 minTime = 2;
    public long minTime;

    // optional int64 maxTime = 3;
    public long maxTime;

    public TransactionSpeed() {
      clear();
    }

    public TransactionSpeed clear() {
      type = 0;
      minTime = 0L;
      maxTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.minTime != 0L) {
        output.writeInt64(2, this.minTime);
      }
      if (this.maxTime != 0L) {
        output.writeInt64(3, this.maxTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.type);
      }
      if (this.minTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.minTime);
      }
      if (this.maxTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.maxTime);
      }
      return size;
    }

    @Override
    public TransactionSpeed mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0 reads type.
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.minTime = input.readInt64();
            break;
          }
          case 24: {
            this.maxTime = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds six int64 values. speed is int64 here but int32 in MsgRequestBtcWithdrawalFees. Both
   * encode an in-range value as the same varint bytes, negatives included since int32 is
   * sign-extended, so the same number reads back in either field.
   */
  public static final class AvailableFee extends com.google.protobuf.nano.MessageNano {

    private static volatile AvailableFee[] _emptyArray;
    public static AvailableFee[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AvailableFee[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 feePerByte = 1;
    public long feePerByte;

    // optional int64 speed = 2;
    public long speed;

    // optional int64 minTime = 3;
    public long minTime;

    // optional int64 maxTime = 4;
    public long maxTime;

    // optional int64 absoluteFee = 5;
    public long absoluteFee;

    // optional int64 amount = 6;
    public long amount;

    public AvailableFee() {
      clear();
    }

    public AvailableFee clear() {
      feePerByte = 0L;
      speed = 0L;
      minTime = 0L;
      maxTime = 0L;
      absoluteFee = 0L;
      amount = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in order 1 to 6, each only when non-zero.
      if (this.feePerByte != 0L) {
        output.writeInt64(1, this.feePerByte);
      }
      if (this.speed != 0L) {
        output.writeInt64(2, this.speed);
      }
      if (this.minTime != 0L) {
        output.writeInt64(3, this.minTime);
      }
      if (this.maxTime != 0L) {
        output.writeInt64(4, this.maxTime);
      }
      if (this.absoluteFee != 0L) {
        output.writeInt64(5, this.absoluteFee);
      }
      if (this.amount != 0L) {
        output.writeInt64(6, this.amount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.feePerByte != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, this.feePerByte);
      }
      if (this.speed != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.speed);
      }
      if (this.minTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.minTime);
      }
      if (this.maxTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, this.maxTime);
      }
      if (this.absoluteFee != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(5, this.absoluteFee);
      }
      if (this.amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(6, this.amount);
      }
      return size;
    }

    @Override
    public AvailableFee mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.feePerByte = input.readInt64();
            break;
          }
          case 16: {
            this.speed = input.readInt64();
            break;
          }
          case 24: {
            this.minTime = input.readInt64();
            break;
          }
          case 32: {
            this.maxTime = input.readInt64();
            break;
          }
          // 40 = (5 << 3) | 0 reads absoluteFee.
          case 40: {
            this.absoluteFee = input.readInt64();
            break;
          }
          // 48 = (6 << 3) | 0 reads amount.
          case 48: {
            this.amount = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds three int64 values, an optional TransactionSpeed and a repeated AvailableFee list. The
   * list is written last, as field 5.
   */
  public static final class MsgRequestBtcWithdrawalFeesResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgRequestBtcWithdrawalFeesResponse[] _emptyArray;
    public static MsgRequestBtcWithdrawalFeesResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgRequestBtcWithdrawalFeesResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 absoluteFees = 1;
    public long absoluteFees;

    // optional int64 amount = 2;
    public long amount;

    // optional int64 feePerByte = 3;
    public long feePerByte;

    // optional TransactionSpeed transactionSpeed = 4;
    public TransactionSpeed transactionSpeed;

    // repeated AvailableFee availableFees = 5;
    public AvailableFee[] availableFees;

    public MsgRequestBtcWithdrawalFeesResponse() {
      clear();
    }

    public MsgRequestBtcWithdrawalFeesResponse clear() {
      absoluteFees = 0L;
      amount = 0L;
      feePerByte = 0L;
      transactionSpeed = null;
      // availableFees starts as the shared empty array, while transactionSpeed starts as null.
      availableFees = AvailableFee.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.absoluteFees != 0L) {
        output.writeInt64(1, this.absoluteFees);
      }
      if (this.amount != 0L) {
        output.writeInt64(2, this.amount);
      }
      if (this.feePerByte != 0L) {
        output.writeInt64(3, this.feePerByte);
      }
      // The speed message is written only when non-null, between feePerByte and the fee list.
      if (this.transactionSpeed != null) {
        output.writeMessage(4, this.transactionSpeed);
      }
      if (this.availableFees != null && this.availableFees.length > 0) {
        for (int i = 0; i < this.availableFees.length; i++) {
          AvailableFee element = this.availableFees[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.absoluteFees != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, this.absoluteFees);
      }
      if (this.amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.amount);
      }
      if (this.feePerByte != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.feePerByte);
      }
      if (this.transactionSpeed != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.transactionSpeed);
      }
      if (this.availableFees != null && this.availableFees.length > 0) {
        for (int i = 0; i < this.availableFees.length; i++) {
          AvailableFee element = this.availableFees[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(5, element);
          }
        }
      }
      return size;
    }

    @Override
    public MsgRequestBtcWithdrawalFeesResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.absoluteFees = input.readInt64();
            break;
          }
          case 16: {
            this.amount = input.readInt64();
            break;
          }
          case 24: {
            this.feePerByte = input.readInt64();
            break;
          }
          // 34 = (4 << 3) | 2 merges into transactionSpeed, creating it on first sight.
          case 34: {
            if (this.transactionSpeed == null) {
              this.transactionSpeed = new TransactionSpeed();
            }
            input.readMessage(this.transactionSpeed);
            break;
          }
          // 42 = (5 << 3) | 2 appends AvailableFee entries.
          case 42: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 42);
            int i = this.availableFees == null ? 0 : this.availableFees.length;
            AvailableFee[] newArray = new AvailableFee[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.availableFees, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AvailableFee();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AvailableFee();
            input.readMessage(newArray[i]);
            this.availableFees = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an amount at field 1 and a destination at field 2, the reverse of
   * MsgRequestBtcWithdrawalFees, where destAddress is field 1. Bytes of one therefore do not parse
   * correctly as the other.
   */
  public static final class MsgRequestBtcWithdrawal extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgRequestBtcWithdrawal[] _emptyArray;
    public static MsgRequestBtcWithdrawal[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgRequestBtcWithdrawal[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 amount = 1;
    public long amount;

    /**
     * Any long is accepted. Zero is omitted on the wire.
     */
    public MsgRequestBtcWithdrawal setAmount(long value) {
      this.amount = value;
      return this;
    }

    // optional string destAddress = 2;
    public java.lang.String destAddress;

    /**
     * Rejects null because writeTo calls equals on destAddress.
     */
    public MsgRequestBtcWithdrawal setDestAddress(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.destAddress = value;
      return this;
    }

    // optional int64 feePerByte = 3;
    public long feePerByte;

    public MsgRequestBtcWithdrawal setFeePerByte(long value) {
      this.feePerByte = value;
      return this;
    }

    public MsgRequestBtcWithdrawal() {
      clear();
    }

    public MsgRequestBtcWithdrawal clear() {
      amount = 0L;
      destAddress = "";
      feePerByte = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.amount != 0L) {
        output.writeInt64(1, this.amount);
      }
      if (!this.destAddress.equals("")) {
        output.writeString(2, this.destAddress);
      }
      if (this.feePerByte != 0L) {
        output.writeInt64(3, this.feePerByte);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, this.amount);
      }
      if (!this.destAddress.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.destAddress);
      }
      if (this.feePerByte != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.feePerByte);
      }
      return size;
    }

    @Override
    public MsgRequestBtcWithdrawal mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0 reads amount.
          case 8: {
            this.amount = input.readInt64();
            break;
          }
          // 18 = (2 << 3) | 2 reads destAddress.
          case 18: {
            this.destAddress = input.readString();
            break;
          }
          // 24 = (3 << 3) | 0 reads feePerByte.
          case 24: {
            this.feePerByte = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds tx bytes, a date, signature bytes, repeated SignData and an int64 fee total. The
   * numbering is shifted by one compared with MsgPayForAskResponse, which has an id at field 1.
   */
  public static final class MsgRequestBtcWithdrawalResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgRequestBtcWithdrawalResponse[] _emptyArray;
    public static MsgRequestBtcWithdrawalResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgRequestBtcWithdrawalResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes tx = 1;
    public byte[] tx;

    // optional int64 date = 2;
    public long date;

    // optional bytes signature = 3;
    public byte[] signature;

    // repeated SignData signData = 4;
    public SignData[] signData;

    // optional int64 fees = 5;
    public long fees;

    public MsgRequestBtcWithdrawalResponse() {
      clear();
    }

    public MsgRequestBtcWithdrawalResponse clear() {
      tx = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      date = 0L;
      signature = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      signData = SignData.emptyArray();
      fees = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.tx);
      }
      if (this.date != 0L) {
        output.writeInt64(2, this.date);
      }
      if (!java.util.Arrays.equals(this.signature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.signature);
      }
      // Non-null SignData entries are written as field 4, before fees at field 5.
      if (this.signData != null && this.signData.length > 0) {
        for (int i = 0; i < this.signData.length; i++) {
          SignData element = this.signData[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.fees != 0L) {
        output.writeInt64(5, this.fees);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, this.tx);
      }
      if (this.date != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.date);
      }
      if (!java.util.Arrays.equals(this.signature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(3, this.signature);
      }
      if (this.signData != null && this.signData.length > 0) {
        for (int i = 0; i < this.signData.length; i++) {
          SignData element = this.signData[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.fees != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(5, this.fees);
      }
      return size;
    }

    @Override
    public MsgRequestBtcWithdrawalResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 reads tx.
          case 10: {
            this.tx = input.readBytes();
            break;
          }
          case 16: {
            this.date = input.readInt64();
            break;
          }
          // 26 = (3 << 3) | 2 reads signature.
          case 26: {
            this.signature = input.readBytes();
            break;
          }
          // 34 = (4 << 3) | 2 appends SignData entries.
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.signData == null ? 0 : this.signData.length;
            SignData[] newArray = new SignData[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.signData, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SignData();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SignData();
            input.readMessage(newArray[i]);
            this.signData = newArray;
            break;
          }
          // 40 = (5 << 3) | 0 reads fees.
          case 40: {
            this.fees = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds tx bytes, a date, a request signature and repeated Signature entries. There are no
   * setters; every field is assigned directly.
   */
  public static final class MsgWithdrawBtc extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgWithdrawBtc[] _emptyArray;
    public static MsgWithdrawBtc[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgWithdrawBtc[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes tx = 1;
    public byte[] tx;

    // optional int64 date = 2;
    public long date;

    // optional bytes requestSignature = 3;
    public byte[] requestSignature;

    // repeated Signature txSignatures = 4;
    public Signature[] txSignatures;

    public MsgWithdrawBtc() {
      clear();
    }

    public MsgWithdrawBtc clear() {
      tx = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      date = 0L;
      requestSignature = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      txSignatures = Signature.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.tx);
      }
      if (this.date != 0L) {
        output.writeInt64(2, this.date);
      }
      if (!java.util.Arrays.equals(this.requestSignature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.requestSignature);
      }
      // Each non-null Signature becomes a field-4 entry.
      if (this.txSignatures != null && this.txSignatures.length > 0) {
        for (int i = 0; i < this.txSignatures.length; i++) {
          Signature element = this.txSignatures[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.tx, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, this.tx);
      }
      if (this.date != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.date);
      }
      if (!java.util.Arrays.equals(this.requestSignature, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(3, this.requestSignature);
      }
      if (this.txSignatures != null && this.txSignatures.length > 0) {
        for (int i = 0; i < this.txSignatures.length; i++) {
          Signature element = this.txSignatures[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public MsgWithdrawBtc mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.tx = input.readBytes();
            break;
          }
          case 16: {
            this.date = input.readInt64();
            break;
          }
          // 26 = (3 << 3) | 2 reads requestSignature.
          case 26: {
            this.requestSignature = input.readBytes();
            break;
          }
          // 34 = (4 << 3) | 2 appends Signature entries.
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.txSignatures == null ? 0 : this.txSignatures.length;
            Signature[] newArray = new Signature[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.txSignatures, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Signature();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Signature();
            input.readMessage(newArray[i]);
            this.txSignatures = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Carries a single activity id at field 1.
   */
  public static final class MsgWithdrawBtcResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgWithdrawBtcResponse[] _emptyArray;
    public static MsgWithdrawBtcResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgWithdrawBtcResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string activityId = 1;
    public java.lang.String activityId;

    public MsgWithdrawBtcResponse() {
      clear();
    }

    public MsgWithdrawBtcResponse clear() {
      activityId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.activityId.equals("")) {
        output.writeString(1, this.activityId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.activityId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.activityId);
      }
      return size;
    }

    @Override
    public MsgWithdrawBtcResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.activityId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds an int32 index, a boolean, a string and a repeated int32 list. The list has no setter
   * and is read in packed or unpacked form.
   */
  public static final class MsgActivitiesInfo extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgActivitiesInfo[] _emptyArray;
    public static MsgActivitiesInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgActivitiesInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 fromIndex = 1;
    public int fromIndex;

    public MsgActivitiesInfo setFromIndex(int value) {
      this.fromIndex = value;
      return this;
    }

    // optional bool getPrevious = 2;
    public boolean getPrevious;

    public MsgActivitiesInfo setGetPrevious(boolean value) {
      this.getPrevious = value;
      return this;
    }

    // optional string fiat = 3;
    public java.lang.String fiat;

    /**
     * Rejects null because writeTo calls equals on fiat.
     */
    public MsgActivitiesInfo setFiat(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.fiat = value;
      return this;
    }

    // repeated int32 activityTypes = 4;
    public int[] activityTypes;

    public MsgActivitiesInfo() {
      clear();
    }

    public MsgActivitiesInfo clear() {
      fromIndex = 0;
      getPrevious = false;
      fiat = "";
      // activityTypes starts as the shared empty int array.
      activityTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.fromIndex != 0) {
        output.writeInt32(1, this.fromIndex);
      }
      if (this.getPrevious != false) {
        output.writeBool(2, this.getPrevious);
      }
      if (!this.fiat.equals("")) {
        output.writeString(3, this.fiat);
      }
      // Writes activityTypes unpacked, one tag 32 per element. Types {1, 3} become bytes 20 01 20
      // 03.
      if (this.activityTypes != null && this.activityTypes.length > 0) {
        for (int i = 0; i < this.activityTypes.length; i++) {
          output.writeInt32(4, this.activityTypes[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fromIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.fromIndex);
      }
      if (this.getPrevious != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(2, this.getPrevious);
      }
      if (!this.fiat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.fiat);
      }
      if (this.activityTypes != null && this.activityTypes.length > 0) {
        for (int i = 0; i < this.activityTypes.length; i++) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(4, this.activityTypes[i]);
        }
      }
      return size;
    }

    @Override
    public MsgActivitiesInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.fromIndex = input.readInt32();
            break;
          }
          case 16: {
            this.getPrevious = input.readBool();
            break;
          }
          case 26: {
            this.fiat = input.readString();
            break;
          }
          // 32 = (4 << 3) | 0, an unpacked element. Consecutive ones are read as a run.
          case 32: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 32);
            int i = this.activityTypes == null ? 0 : this.activityTypes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.activityTypes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.activityTypes = newArray;
            break;
          }
          // 34 = (4 << 3) | 2, the packed form. It is counted in one pass, rewound and read in a
          // second pass, then appended.
          case 34: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.activityTypes == null ? 0 : this.activityTypes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.activityTypes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.activityTypes = newArray;
            input.popLimit(limit);
            break;
          }
        }
      }
    }
  }

  /**
   * Holds two strings, an activity id and a currency, each with a null-rejecting setter.
   */
  public static final class MsgActivityDetails extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgActivityDetails[] _emptyArray;
    public static MsgActivityDetails[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgActivityDetails[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string activityId = 1;
    public java.lang.String activityId;

    public MsgActivityDetails setActivityId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.activityId = value;
      return this;
    }

    // optional string fiatCurrency = 2;
    public java.lang.String fiatCurrency;

    public MsgActivityDetails setFiatCurrency(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.fiatCurrency = value;
      return this;
    }

    public MsgActivityDetails() {
      clear();
    }

    public MsgActivityDetails clear() {
      activityId = "";
      fiatCurrency = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.activityId.equals("")) {
        output.writeString(1, this.activityId);
      }
      // An empty fiatCurrency is omitted, so the receiver sees it as unset.
      if (!this.fiatCurrency.equals("")) {
        output.writeString(2, this.fiatCurrency);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.activityId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.activityId);
      }
      if (!this.fiatCurrency.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.fiatCurrency);
      }
      return size;
    }

    @Override
    public MsgActivityDetails mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.activityId = input.readString();
            break;
          }
          case 18: {
            this.fiatCurrency = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds nineteen fields, including three repeated string lists. Field numbers 16 to 19 need
   * two-byte tags.
   */
  public static final class Transaction extends com.google.protobuf.nano.MessageNano {

    private static volatile Transaction[] _emptyArray;
    public static Transaction[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Transaction[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string hash = 1;
    public java.lang.String hash;

    // optional int64 amount = 2;
    public long amount;

    // optional int64 timestamp = 3;
    public long timestamp;

    // repeated string recipients = 4;
    public java.lang.String[] recipients;

    // optional int32 status = 5;
    public int status;

    // optional bool incoming = 6;
    public boolean incoming;

    // repeated string senders = 7;
    public java.lang.String[] senders;

    // optional double fiat = 8;
    public double fiat;

    // optional int32 height = 9;
    public int height;

    // optional bool spent = 10;
    public boolean spent;

    // optional int32 confirmations = 11;
    public int confirmations;

    // optional int64 fees = 12;
    public long fees;

    // optional int64 includedAt = 13;
    public long includedAt;

    // optional int64 confirmedAt = 14;
    public long confirmedAt;

    // optional int32 type = 15;
    public int type;

    // optional int32 feePerByte = 16;
    public int feePerByte;

    // optional string parent = 17;
    public java.lang.String parent;

    // repeated string walletRecipients = 18;
    public java.lang.String[] walletRecipients;

    // optional bool isLocal = 19;
    public boolean isLocal;

    public Transaction() {
      clear();
    }

    public Transaction clear() {
      hash = "";
      amount = 0L;
      timestamp = 0L;
      // Each string list starts as the shared empty string array.
      recipients = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      status = 0;
      incoming = false;
      senders = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      fiat = 0D;
      height = 0;
      spent = false;
      confirmations = 0;
      fees = 0L;
      includedAt = 0L;
      confirmedAt = 0L;
      type = 0;
      feePerByte = 0;
      parent = "";
      walletRecipients = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      isLocal = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.hash.equals("")) {
        output.writeString(1, this.hash);
      }
      if (this.amount != 0L) {
        output.writeInt64(2, this.amount);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(3, this.timestamp);
      }
      // Every element is written, including empty strings, unlike singular strings. A list ["",
      // "x"] keeps both entries. Elements must not be null, because writeString cannot encode
      // null.
      if (this.recipients != null && this.recipients.length > 0) {
        for (int i = 0; i < this.recipients.length; i++) {
          output.writeString(4, this.recipients[i]);
        }
      }
      if (this.status != 0) {
        output.writeInt32(5, this.status);
      }
      if (this.incoming != false) {
        output.writeBool(6, this.incoming);
      }
      if (this.senders != null && this.senders.length > 0) {
        for (int i = 0; i < this.senders.length; i++) {
          output.writeString(7, this.senders[i]);
        }
      }
      if (java.lang.Double.doubleToLongBits(this.fiat) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(8, this.fiat);
      }
      if (this.height != 0) {
        output.writeInt32(9, this.height);
      }
      if (this.spent != false) {
        output.writeBool(10, this.spent);
      }
      if (this.confirmations != 0) {
        output.writeInt32(11, this.confirmations);
      }
      if (this.fees != 0L) {
        output.writeInt64(12, this.fees);
      }
      if (this.includedAt != 0L) {
        output.writeInt64(13, this.includedAt);
      }
      if (this.confirmedAt != 0L) {
        output.writeInt64(14, this.confirmedAt);
      }
      if (this.type != 0) {
        output.writeInt32(15, this.type);
      }
      if (this.feePerByte != 0) {
        output.writeInt32(16, this.feePerByte);
      }
      if (!this.parent.equals("")) {
        output.writeString(17, this.parent);
      }
      if (this.walletRecipients != null && this.walletRecipients.length > 0) {
        for (int i = 0; i < this.walletRecipients.length; i++) {
          output.writeString(18, this.walletRecipients[i]);
        }
      }
      if (this.isLocal != false) {
        output.writeBool(19, this.isLocal);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.hash.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.hash);
      }
      if (this.amount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.amount);
      }
      if (this.timestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.timestamp);
      }
      if (this.recipients != null && this.recipients.length > 0) {
        for (int i = 0; i < this.recipients.length; i++) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(4, this.recipients[i]);
        }
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.status);
      }
      if (this.incoming != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(6, this.incoming);
      }
      if (this.senders != null && this.senders.length > 0) {
        for (int i = 0; i < this.senders.length; i++) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(7, this.senders[i]);
        }
      }
      if (java.lang.Double.doubleToLongBits(this.fiat) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(8, this.fiat);
      }
      if (this.height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(9, this.height);
      }
      if (this.spent != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(10, this.spent);
      }
      if (this.confirmations != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, this.confirmations);
      }
      if (this.fees != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(12, this.fees);
      }
      if (this.includedAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(13, this.includedAt);
      }
      if (this.confirmedAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(14, this.confirmedAt);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(15, this.type);
      }
      if (this.feePerByte != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(16, this.feePerByte);
      }
      if (!this.parent.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(17, this.parent);
      }
      if (this.walletRecipients != null && this.walletRecipients.length > 0) {
        for (int i = 0; i < this.walletRecipients.length; i++) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(18, this.walletRecipients[i]);
        }
      }
      if (this.isLocal != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(19, this.isLocal);
      }
      return size;
    }

    @Override
    public Transaction mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.hash = input.readString();
            break;
          }
          case 16: {
            this.amount = input.readInt64();
            break;
          }
          case 24: {
            this.timestamp = input.readInt64();
            break;
          }
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.recipients == null ? 0 : this.recipients.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.recipients, 0, newArray, 0, i);
            }
            // Consecutive recipients are read as a run and appended, in input order.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.recipients = newArray;
            break;
          }
          case 40: {
            this.status = input.readInt32();
            break;
          }
          case 48: {
            this.incoming = input.readBool();
            break;
          }
          case 58: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 58);
            int i = this.senders == null ? 0 : this.senders.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.senders, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.senders = newArray;
            break;
          }
          // 65 = (8 << 3) | 1 reads fiat as a fixed 64-bit double.
          case 65: {
            this.fiat = input.readDouble();
            break;
          }
          case 72: {
            this.height = input.readInt32();
            break;
          }
          case 80: {
            this.spent = input.readBool();
            break;
          }
          case 88: {
            this.confirmations = input.readInt32();
            break;
          }
          // 96 = (12 << 3) | 0 reads fees.
          case 96: {
            this.fees = input.readInt64();
            break;
          }
          case 104: {
            this.includedAt = input.readInt64();
            break;
          }
          case 112: {
            this.confirmedAt = input.readInt64();
            break;
          }
          case 120: {
            this.type = input.readInt32();
            break;
          }
          // 128 = (16 << 3) | 0. Values from 128 up need two varint bytes, so this tag takes two
          // bytes on the wire.
          case 128: {
            this.feePerByte = input.readInt32();
            break;
          }
          // 138 = (17 << 3) | 2 reads parent.
          case 138: {
            this.parent = input.readString();
            break;
          }
          // 146 = (18 << 3) | 2. Only consecutive walletRecipients entries are counted, and the
          // run is appended.
          case 146: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 146);
            int i = this.walletRecipients == null ? 0 : this.walletRecipients.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.walletRecipients, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.walletRecipients = newArray;
            break;
          }
          // 152 = (19 << 3) | 0 reads isLocal.
          case 152: {
            this.isLocal = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds nine fields. fiatAmount is a float, so it keeps about seven significant digits:
   * 123456.78 read back becomes 123456.78125.
   */
  public static final class Bid extends com.google.protobuf.nano.MessageNano {

    private static volatile Bid[] _emptyArray;
    public static Bid[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Bid[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string id = 1;
    public java.lang.String id;

    // optional int32 status = 2;
    public int status;

    // optional int64 satoshi = 3;
    public long satoshi;

    // optional float fiatAmount = 4;
    public float fiatAmount;

    // optional int32 currency = 5;
    public int currency;

    // optional int64 createdAt = 6;
    public long createdAt;

    // optional int64 updatedAt = 7;
    public long updatedAt;

    // optional string paymentId = 8;
    public java.lang.String paymentId;

    // optional double fee = 9;
    public double fee;

    public Bid() {
      clear();
    }

    public Bid clear() {
      id = "";
      status = 0;
      satoshi = 0L;
      fiatAmount = 0F;
      currency = 0;
      createdAt = 0L;
      updatedAt = 0L;
      paymentId = "";
      fee = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(3, this.satoshi);
      }
      // The float is compared by bit pattern, so 0.0f is omitted and -0.0f is written. A written
      // float costs 5 bytes here.
      if (java.lang.Float.floatToIntBits(this.fiatAmount) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.fiatAmount);
      }
      if (this.currency != 0) {
        output.writeInt32(5, this.currency);
      }
      if (this.createdAt != 0L) {
        output.writeInt64(6, this.createdAt);
      }
      if (this.updatedAt != 0L) {
        output.writeInt64(7, this.updatedAt);
      }
      if (!this.paymentId.equals("")) {
        output.writeString(8, this.paymentId);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(9, this.fee);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.id);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.status);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.satoshi);
      }
      if (java.lang.Float.floatToIntBits(this.fiatAmount) != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(4, this.fiatAmount);
      }
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.currency);
      }
      if (this.createdAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(6, this.createdAt);
      }
      if (this.updatedAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(7, this.updatedAt);
      }
      if (!this.paymentId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, this.paymentId);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(9, this.fee);
      }
      return size;
    }

    @Override
    public Bid mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.id = input.readString();
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 24: {
            this.satoshi = input.readInt64();
            break;
          }
          // 37 = (4 << 3) | 5. Wire type 5 is the fixed four-byte form used for floats.
          case 37: {
            this.fiatAmount = input.readFloat();
            break;
          }
          case 40: {
            this.currency = input.readInt32();
            break;
          }
          case 48: {
            this.createdAt = input.readInt64();
            break;
          }
          case 56: {
            this.updatedAt = input.readInt64();
            break;
          }
          // 66 = (8 << 3) | 2 reads paymentId.
          case 66: {
            this.paymentId = input.readString();
            break;
          }
          // 73 = (9 << 3) | 1 reads fee as a double.
          case 73: {
            this.fee = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds eight fields. It matches Bid in fields 1 to 7, but its fee sits at field 8, where Bid
   * has the string paymentId.
   */
  public static final class Ask extends com.google.protobuf.nano.MessageNano {

    private static volatile Ask[] _emptyArray;
    public static Ask[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Ask[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string id = 1;
    public java.lang.String id;

    // optional int32 status = 2;
    public int status;

    // optional int64 satoshi = 3;
    public long satoshi;

    // optional float fiatAmount = 4;
    public float fiatAmount;

    // optional int32 currency = 5;
    public int currency;

    // optional int64 createdAt = 6;
    public long createdAt;

    // optional int64 updatedAt = 7;
    public long updatedAt;

    // optional double fee = 8;
    public double fee;

    public Ask() {
      clear();
    }

    public Ask clear() {
      id = "";
      status = 0;
      satoshi = 0L;
      fiatAmount = 0F;
      currency = 0;
      createdAt = 0L;
      updatedAt = 0L;
      fee = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(3, this.satoshi);
      }
      if (java.lang.Float.floatToIntBits(this.fiatAmount) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.fiatAmount);
      }
      if (this.currency != 0) {
        output.writeInt32(5, this.currency);
      }
      if (this.createdAt != 0L) {
        output.writeInt64(6, this.createdAt);
      }
      if (this.updatedAt != 0L) {
        output.writeInt64(7, this.updatedAt);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(8, this.fee);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.id);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.status);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.satoshi);
      }
      if (java.lang.Float.floatToIntBits(this.fiatAmount) != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(4, this.fiatAmount);
      }
      if (this.currency != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.currency);
      }
      if (this.createdAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(6, this.createdAt);
      }
      if (this.updatedAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(7, this.updatedAt);
      }
      if (java.lang.Double.doubleToLongBits(this.fee) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(8, this.fee);
      }
      return size;
    }

    @Override
    public Ask mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.id = input.readString();
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 24: {
            this.satoshi = input.readInt64();
            break;
          }
          case 37: {
            this.fiatAmount = input.readFloat();
            break;
          }
          case 40: {
            this.currency = input.readInt32();
            break;
          }
          case 48: {
            this.createdAt = input.readInt64();
            break;
          }
          case 56: {
            this.updatedAt = input.readInt64();
            break;
          }
          // 65 = (8 << 3) | 1, the fee as a double. In Bid, field 8 is a string with tag 66, so a
          // Bid's paymentId is skipped when parsed as an Ask.
          case 65: {
            this.fee = input.readDouble();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds a string id, an int32 status, two int64 times, a double amount and a string method id.
   */
  public static final class Payment extends com.google.protobuf.nano.MessageNano {

    private static volatile Payment[] _emptyArray;
    public static Payment[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Payment[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string id = 1;
    public java.lang.String id;

    // optional int32 status = 2;
    public int status;

    // optional int64 createdAt = 3;
    public long createdAt;

    // optional int64 updatedAt = 4;
    public long updatedAt;

    // optional double amount = 5;
    public double amount;

    // optional string paymentmethodId = 6;
    public java.lang.String paymentmethodId;

    public Payment() {
      clear();
    }

    public Payment clear() {
      id = "";
      status = 0;
      createdAt = 0L;
      updatedAt = 0L;
      amount = 0D;
      paymentmethodId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.createdAt != 0L) {
        output.writeInt64(3, this.createdAt);
      }
      if (this.updatedAt != 0L) {
        output.writeInt64(4, this.updatedAt);
      }
      if (java.lang.Double.doubleToLongBits(this.amount) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(5, this.amount);
      }
      if (!this.paymentmethodId.equals("")) {
        output.writeString(6, this.paymentmethodId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.id);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.status);
      }
      if (this.createdAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.createdAt);
      }
      if (this.updatedAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, this.updatedAt);
      }
      if (java.lang.Double.doubleToLongBits(this.amount) != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(5, this.amount);
      }
      if (!this.paymentmethodId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.paymentmethodId);
      }
      return size;
    }

    @Override
    public Payment mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.id = input.readString();
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 24: {
            this.createdAt = input.readInt64();
            break;
          }
          case 32: {
            this.updatedAt = input.readInt64();
            break;
          }
          // 41 = (5 << 3) | 1 reads amount.
          case 41: {
            this.amount = input.readDouble();
            break;
          }
          case 50: {
            this.paymentmethodId = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds four strings and an int32 status.
   */
  public static final class Sell extends com.google.protobuf.nano.MessageNano {

    private static volatile Sell[] _emptyArray;
    public static Sell[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Sell[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string id = 1;
    public java.lang.String id;

    // optional string sellMethodId = 2;
    public java.lang.String sellMethodId;

    // optional int32 status = 3;
    public int status;

    // optional string cro = 4;
    public java.lang.String cro;

    // optional string iban = 5;
    public java.lang.String iban;

    public Sell() {
      clear();
    }

    public Sell clear() {
      id = "";
      sellMethodId = "";
      status = 0;
      cro = "";
      iban = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (!this.sellMethodId.equals("")) {
        output.writeString(2, this.sellMethodId);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      if (!this.cro.equals("")) {
        output.writeString(4, this.cro);
      }
      if (!this.iban.equals("")) {
        output.writeString(5, this.iban);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.id);
      }
      if (!this.sellMethodId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.sellMethodId);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.status);
      }
      if (!this.cro.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.cro);
      }
      if (!this.iban.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.iban);
      }
      return size;
    }

    @Override
    public Sell mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.id = input.readString();
            break;
          }
          case 18: {
            this.sellMethodId = input.readString();
            break;
          }
          case 24: {
            this.status = input.readInt32();
            break;
          }
          case 34: {
            this.cro = input.readString();
            break;
          }
          // 42 = (5 << 3) | 2 reads iban.
          case 42: {
            this.iban = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Holds eight scalar fields and five optional nested messages. Each nested message present in
   * the input is created on first sight and merged into on repeats.
   */
  public static final class Activity extends com.google.protobuf.nano.MessageNano {

    private static volatile Activity[] _emptyArray;
    public static Activity[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Activity[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string activityId = 1;
    public java.lang.String activityId;

    // optional int32 activityType = 2;
    public int activityType;

    // optional int32 status = 3;
    public int status;

    // optional int64 timestamp = 4;
    public long timestamp;

    // optional int64 satoshi = 5;
    public long satoshi;

    // optional float fiatAmount = 6;
    public float fiatAmount;

    // optional bool canBeSpent = 7;
    public boolean canBeSpent;

    // optional bool hasBeenAccelerated = 8;
    public boolean hasBeenAccelerated;

    // optional Transaction transaction = 9;
    public Transaction transaction;

    // optional Bid bid = 10;
    public Bid bid;

    // optional Ask ask = 11;
    public Ask ask;

    // optional Payment payment = 12;
    public Payment payment;

    // optional Sell sell = 13;
    public Sell sell;

    public Activity() {
      clear();
    }

    /**
     * All five nested references reset to null. Readers must test each for null before use.
     */
    public Activity clear() {
      activityId = "";
      activityType = 0;
      status = 0;
      timestamp = 0L;
      satoshi = 0L;
      fiatAmount = 0F;
      canBeSpent = false;
      hasBeenAccelerated = false;
      transaction = null;
      bid = null;
      ask = null;
      payment = null;
      sell = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.activityId.equals("")) {
        output.writeString(1, this.activityId);
      }
      if (this.activityType != 0) {
        output.writeInt32(2, this.activityType);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(4, this.timestamp);
      }
      if (this.satoshi != 0L) {
        output.writeInt64(5, this.satoshi);
      }
      // fiatAmount is a float again, so it carries fewer digits than the double amounts in other
      // messages.
      if (java.lang.Float.floatToIntBits(this.fiatAmount) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.fiatAmount);
      }
      if (this.canBeSpent != false) {
        output.writeBool(7, this.canBeSpent);
      }
      if (this.hasBeenAccelerated != false) {
        output.writeBool(8, this.hasBeenAccelerated);
      }
      // Nested messages are written in field order 9 to 13, each only when non-null.
      if (this.transaction != null) {
        output.writeMessage(9, this.transaction);
      }
      if (this.bid != null) {
        output.writeMessage(10, this.bid);
      }
      if (this.ask != null) {
        output.writeMessage(11, this.ask);
      }
      if (this.payment != null) {
        output.writeMessage(12, this.payment);
      }
      if (this.sell != null) {
        output.writeMessage(13, this.sell);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.activityId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.activityId);
      }
      if (this.activityType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.activityType);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.status);
      }
      if (this.timestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, this.timestamp);
      }
      if (this.satoshi != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(5, this.satoshi);
      }
      if (java.lang.Float.floatToIntBits(this.fiatAmount) != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(6, this.fiatAmount);
      }
      if (this.canBeSpent != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(7, this.canBeSpent);
      }
      if (this.hasBeenAccelerated != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(8, this.hasBeenAccelerated);
      }
      if (this.transaction != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, this.transaction);
      }
      if (this.bid != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(10, this.bid);
      }
      if (this.ask != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(11, this.ask);
      }
      if (this.payment != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(12, this.payment);
      }
      if (this.sell != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(13, this.sell);
      }
      return size;
    }

    @Override
    public Activity mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.activityId = input.readString();
            break;
          }
          case 16: {
            this.activityType = input.readInt32();
            break;
          }
          case 24: {
            this.status = input.readInt32();
            break;
          }
          case 32: {
            this.timestamp = input.readInt64();
            break;
          }
          case 40: {
            this.satoshi = input.readInt64();
            break;
          }
          // 53 = (6 << 3) | 5 reads fiatAmount as a float.
          case 53: {
            this.fiatAmount = input.readFloat();
            break;
          }
          case 56: {
            this.canBeSpent = input.readBool();
            break;
          }
          case 64: {
            this.hasBeenAccelerated = input.readBool();
            break;
          }
          // 74 = (9 << 3) | 2 merges into transaction.
          case 74: {
            if (this.transaction == null) {
              this.transaction = new Transaction();
            }
            input.readMessage(this.transaction);
            break;
          }
          // 82 = (10 << 3) | 2 merges into bid.
          case 82: {
            if (this.bid == null) {
              this.bid = new Bid();
            }
            input.readMessage(this.bid);
            break;
          }
          case 90: {
            if (this.ask == null) {
              this.ask = new Ask();
            }
            input.readMessage(this.ask);
            break;
          }
          case 98: {
            if (this.payment == null) {
              this.payment = new Payment();
            }
            input.readMessage(this.payment);
            break;
          }
          // 106 = (13 << 3) | 2 merges into sell.
          case 106: {
            if (this.sell == null) {
              this.sell = new Sell();
            }
            input.readMessage(this.sell);
            break;
          }
        }
      }
    }
  }

  /**
   * Carries a single repeated Activity list, which accumulates across merges.
   */
  public static final class MsgActivitiesInfoResponse extends com.google.protobuf.nano.MessageNano {

    private static volatile MsgActivitiesInfoResponse[] _emptyArray;
    public static MsgActivitiesInfoResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgActivitiesInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated Activity activities = 1;
    public Activity[] activities;

    public MsgActivitiesInfoResponse() {
      clear();
    }

    public MsgActivitiesInfoResponse clear() {
      activities = Activity.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null Activity becomes a field-1 entry. A zero-length list writes nothing.
      if (this.activities != null && this.activities.length > 0) {
        for (int i = 0; i < this.activities.length; i++) {
          Activity element = this.activities[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.activities != null && this.activities.length > 0) {
        for (int i = 0; i < this.activities.length; i++) {
          Activity element = this.activities[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public MsgActivitiesInfoResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Existing activities stay in front. With 3 already present and 2 consecutive new
            // entries, slots 3 and 4 are parsed.
            int i = this.activities == null ? 0 : this.activities.length;
            Activity[] newArray = new Activity[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.activities, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Activity();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Activity();
            input.readMessage(newArray[i]);
            this.activities = newArray;
            break;
          }
        }
      }
    }
  }
}
