/*
 * Maps eleven message classes to protobuf wire-format fields and back. Each class pairs every
 * value with a boolean presence flag, and its setter turns that flag on. readFrom loops over tags
 * from a CodedInput and sends each known tag to the matching setter. getSerializedSize adds up the
 * encoded size of the present fields and caches the total in memoizedSize, and writeFields writes
 * those same present fields in ascending field-number order. Eight classes offer a static
 * fromBytes that hands bytes to the inherited parseFrom, and three embed a CountsMessage as a
 * nested message.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Binary protobuf message definitions.
 *
 * Each message is parsed with {@link CodedInput} and serialized with {@link CodedOutput}.
 */
public final class ProtoMessages {

// ---------------------------------------------------------------------------
// 1. OptionsMessage — bool field + 3 string fields
// ---------------------------------------------------------------------------

public static final class OptionsMessage extends BinaryMessage {
    /**
     * Creates an empty OptionsMessage, passes data to the inherited parseFrom and casts the result
     * back. Any field missing from data keeps its default value, and its has method returns false.
     */
    public static OptionsMessage fromBytes(byte[] data) {
        return (OptionsMessage) new OptionsMessage().parseFrom(data);
    }

    /**
     * Field 1. It stays false until setFlag or a parsed tag 8 changes it. The separate flagSet
     * tells an explicit false apart from a field that was never set.
     */
    public boolean flag = false;

    /**
     * Turned on only by setFlag, either directly or through readFrom. No method in this class
     * turns it off again.
     */
    public boolean flagSet;

    public String first = "";

    public boolean firstSet;

    public String second = "";

    public boolean secondSet;

    public String third = "";

    public boolean thirdSet;

    /**
     * Byte count from the last getSerializedSize call. The value -1 means no size has been
     * computed yet, and computeSerializedSize checks for that before reusing the cache.
     */
    public int memoizedSize = -1;

    public boolean hasFlag() {
        return flagSet;
    }

    /**
     * Marks the field present before storing it, so even false is written by writeFields and
     * counted by getSerializedSize. Returns this so setter calls can be chained.
     */
    public OptionsMessage setFlag(boolean value) {
        this.flagSet = true;
        this.flag = value;
        return this;
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean hasFirst() {
        return firstSet;
    }

    /**
     * Stores the string as given and marks field 2 present. An empty string still counts as
     * present and is written as a zero-length field.
     */
    public OptionsMessage setFirst(String value) {
        this.firstSet = true;
        this.first = value;
        return this;
    }

    public String getFirst() {
        return first;
    }

    public boolean hasSecond() {
        return secondSet;
    }

    public OptionsMessage setSecond(String value) {
        this.secondSet = true;
        this.second = value;
        return this;
    }

    public String getSecond() {
        return second;
    }

    public boolean hasThird() {
        return thirdSet;
    }

    public OptionsMessage setThird(String value) {
        this.thirdSet = true;
        this.third = value;
        return this;
    }

    public String getThird() {
        return third;
    }



    @Override
    public OptionsMessage readFrom(CodedInput input) {
        // Reads tags until a stop condition is met. Each tag packs the field number and wire type
        // as field × 8 + type. So 8 is field 1 as a varint, and 18, 26 and 34 are fields 2, 3 and
        // 4 as length-delimited values.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            // Protobuf never uses field number 0, so tag 0 ends parsing and returns the message as
            // filled so far.
            case 0:
                return this;
            case 8:
                // A tag that appears again just calls the setter again, so the last occurrence in
                // the input wins.
                setFlag(input.readBool());
                break;
            case 18:
                setFirst(input.readString());
                break;
            case 26:
                setSecond(input.readString());
                break;
            case 34:
                setThird(input.readString());
                break;
            default:
                // Every other tag ends up here, including a known field number with an unexpected
                // wire type, such as 10 for field 1. If hasField returns false, parsing stops
                // early and the partly filled message is returned.
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // memoizedSize is negative only before the first getSerializedSize call. That call fills
        // memoizedSize as a side effect, so its return value is not needed here.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Counts only the fields that are present, so a message with nothing set has size 0.
        // Example under the protobuf encoding: flag true and first "ab" give 2 bytes (tag 8, value
        // 1) plus 4 bytes (tag 18, length 2, two data bytes), 6 in total.
        int size = 0;

        if (hasFlag()) {
            size += CodedOutput.computeBoolSize(1, getFlag());
        }
        if (hasFirst()) {
            size += CodedOutput.computeStringSize(2, getFirst());
        }
        if (hasSecond()) {
            size += CodedOutput.computeStringSize(3, getSecond());
        }
        if (hasThird()) {
            size += CodedOutput.computeStringSize(4, getThird());
        }

        // Every call recomputes the size and overwrites the cache. Calling this after changing
        // fields brings computeSerializedSize back in step with the fields.
        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        // The field numbers, types and order here must match getSerializedSize and the tags
        // readFrom accepts. Otherwise the bytes written and the size computed drift apart.
        if (hasFlag()) {
            output.writeBool(1, getFlag());
        }
        if (hasFirst()) {
            output.writeString(2, getFirst());
        }
        if (hasSecond()) {
            output.writeString(3, getSecond());
        }
        if (hasThird()) {
            output.writeString(4, getThird());
        }
    }
}

// ---------------------------------------------------------------------------
// 2. NamesMessage — 6 sequential string fields
// ---------------------------------------------------------------------------

public static final class NamesMessage extends BinaryMessage {
    /**
     * Field 1 of six string fields numbered 1 to 6. Each keeps the empty string until it is set,
     * and each has its own presence flag.
     */
    public String firstText = "";

    public boolean firstSet;

    public String secondText = "";

    public boolean secondSet;

    public String thirdText = "";

    public boolean thirdSet;

    public String fourthText = "";

    public boolean fourthSet;

    public String fifthText = "";

    public boolean fifthSet;

    public String sixthText = "";

    public boolean sixthSet;

    /**
     * Size cache with the same rule as the other classes: it holds -1 until getSerializedSize
     * runs.
     */
    public int memoizedSize = -1;

    public boolean hasFirstText() {
        return firstSet;
    }

    /**
     * Marks field 1 present. Setting "" still writes tag 10 followed by a zero length.
     */
    public NamesMessage setFirstText(String value) {
        this.firstSet = true;
        this.firstText = value;
        return this;
    }

    public String getFirstText() {
        return firstText;
    }

    public boolean hasSecondText() {
        return secondSet;
    }

    public NamesMessage setSecondText(String value) {
        this.secondSet = true;
        this.secondText = value;
        return this;
    }

    public String getSecondText() {
        return secondText;
    }

    public boolean hasThirdText() {
        return thirdSet;
    }

    public NamesMessage setThirdText(String value) {
        this.thirdSet = true;
        this.thirdText = value;
        return this;
    }

    public String getThirdText() {
        return thirdText;
    }

    public boolean hasFourthText() {
        return fourthSet;
    }

    public NamesMessage setFourthText(String value) {
        this.fourthSet = true;
        this.fourthText = value;
        return this;
    }

    public String getFourthText() {
        return fourthText;
    }

    public boolean hasFifthText() {
        return fifthSet;
    }

    public NamesMessage setFifthText(String value) {
        this.fifthSet = true;
        this.fifthText = value;
        return this;
    }

    public String getFifthText() {
        return fifthText;
    }

    public boolean hasSixthText() {
        return sixthSet;
    }

    public NamesMessage setSixthText(String value) {
        this.sixthSet = true;
        this.sixthText = value;
        return this;
    }

    public String getSixthText() {
        return sixthText;
    }



    @Override
    public NamesMessage readFrom(CodedInput input) {
        // The tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with wire type 2, computed as field
        // × 8 + 2. For example, field 5 gives 5 × 8 + 2 = 42.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                setFirstText(input.readString());
                break;
            case 18:
                setSecondText(input.readString());
                break;
            case 26:
                setThirdText(input.readString());
                break;
            case 34:
                setFourthText(input.readString());
                break;
            case 42:
                setFifthText(input.readString());
                break;
            case 50:
                setSixthText(input.readString());
                break;
            default:
                // A varint-typed tag for one of these field numbers, such as 8 for field 1,
                // matches no case and goes to hasField. hasField decides whether reading
                // continues.
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Each present string adds one tag byte, a length varint and its encoded bytes. With all
        // six fields set to "x", each adds 1 + 1 + 1 = 3 bytes, for 18 in total.
        int size = 0;

        if (hasFirstText()) {
            size += CodedOutput.computeStringSize(1, getFirstText());
        }
        if (hasSecondText()) {
            size += CodedOutput.computeStringSize(2, getSecondText());
        }
        if (hasThirdText()) {
            size += CodedOutput.computeStringSize(3, getThirdText());
        }
        if (hasFourthText()) {
            size += CodedOutput.computeStringSize(4, getFourthText());
        }
        if (hasFifthText()) {
            size += CodedOutput.computeStringSize(5, getFifthText());
        }
        if (hasSixthText()) {
            size += CodedOutput.computeStringSize(6, getSixthText());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        // Writes fields in order 1 to 6, the same order getSerializedSize adds them. readFrom
        // itself accepts these tags in any order, because every tag goes through the switch.
        if (hasFirstText()) {
            output.writeString(1, getFirstText());
        }
        if (hasSecondText()) {
            output.writeString(2, getSecondText());
        }
        if (hasThirdText()) {
            output.writeString(3, getThirdText());
        }
        if (hasFourthText()) {
            output.writeString(4, getFourthText());
        }
        if (hasFifthText()) {
            output.writeString(5, getFifthText());
        }
        if (hasSixthText()) {
            output.writeString(6, getSixthText());
        }
    }
}

// ---------------------------------------------------------------------------
// 3. CountsMessage — mixed bool and int32 fields
// ---------------------------------------------------------------------------

public static final class CountsMessage extends BinaryMessage {
    /**
     * Parses a top-level CountsMessage. When this message is nested in another, the outer readFrom
     * calls input.readMessage on a fresh instance instead.
     */
    public static CountsMessage fromBytes(byte[] data) {
        return (CountsMessage) new CountsMessage().parseFrom(data);
    }

    /**
     * Field 1. Unlike the int fields, its value is read through isActive rather than a get method.
     */
    public boolean active = false;

    public boolean activeSet;

    /**
     * Field 3. This class never uses field number 2, so tags 16 and 18 both go to the default
     * branch of readFrom.
     */
    public int total = 0;

    public boolean totalSet;

    /**
     * Field 4, a varint-encoded int32 that is written only when limitSet is true.
     */
    public int limit = 0;

    public boolean limitSet;

    /**
     * Field 5, the highest field number in this class.
     */
    public int step = 0;

    public boolean stepSet;

    public int memoizedSize = -1;

    public boolean hasActive() {
        return activeSet;
    }

    /**
     * Presence is kept apart from the value, so setActive(false) still causes field 1 to be
     * written.
     */
    public CountsMessage setActive(boolean value) {
        this.activeSet = true;
        this.active = value;
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasTotal() {
        return totalSet;
    }

    public CountsMessage setTotal(int value) {
        this.totalSet = true;
        this.total = value;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public boolean hasLimit() {
        return limitSet;
    }

    public CountsMessage setLimit(int value) {
        this.limitSet = true;
        this.limit = value;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public boolean hasStep() {
        return stepSet;
    }

    public CountsMessage setStep(int value) {
        this.stepSet = true;
        this.step = value;
        return this;
    }

    public int getStep() {
        return step;
    }



    @Override
    public CountsMessage readFrom(CodedInput input) {
        // The tags 8, 24, 32 and 40 are varint fields 1, 3, 4 and 5, computed as field × 8 + 0.
        // For example, 24 is 3 × 8.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 8:
                setActive(input.readBool());
                break;
            case 24:
                setTotal(input.readInt32());
                break;
            case 32:
                setLimit(input.readInt32());
                break;
            case 40:
                setStep(input.readInt32());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: active true and total 300 give 2 bytes for field 1 and 3 bytes for field 3 (tag
        // 24 plus the two-byte varint of 300), 5 in total. Under the protobuf encoding a negative
        // int32 takes a ten-byte varint, so its field costs 11 bytes.
        int size = 0;

        if (hasActive()) {
            size += CodedOutput.computeBoolSize(1, isActive());
        }
        if (hasTotal()) {
            size += CodedOutput.computeInt32Size(3, getTotal());
        }
        if (hasLimit()) {
            size += CodedOutput.computeInt32Size(4, getLimit());
        }
        if (hasStep()) {
            size += CodedOutput.computeInt32Size(5, getStep());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        // The field numbers here (1, 3, 4 and 5) must stay in step with the cases in readFrom. If
        // one changes without the other, that field lands in readFrom's default branch.
        if (hasActive()) {
            output.writeBool(1, isActive());
        }
        if (hasTotal()) {
            output.writeInt32(3, getTotal());
        }
        if (hasLimit()) {
            output.writeInt32(4, getLimit());
        }
        if (hasStep()) {
            output.writeInt32(5, getStep());
        }
    }
}

// ---------------------------------------------------------------------------
// 4. WrapperMessage — 2 string fields + CountsMessage submessage
// ---------------------------------------------------------------------------

public static final class WrapperMessage extends BinaryMessage {
    /**
     * Creates an empty WrapperMessage and hands data to parseFrom. The nested CountsMessage is
     * built only if tag 26 appears in data.
     */
    public static WrapperMessage fromBytes(byte[] data) {
        return (WrapperMessage) new WrapperMessage().parseFrom(data);
    }

    /**
     * Field 1, a string that defaults to the empty string.
     */
    public String name = "";

    public boolean nameSet;

    public String label = "";

    public boolean labelSet;

    /**
     * Field 3, a submessage. It stays null until set, so getChild returns null while hasChild is
     * false, and callers need to check hasChild before using the result.
     */
    public CountsMessage child = null;

    public boolean childSet;

    public int memoizedSize = -1;

    public boolean hasName() {
        return nameSet;
    }

    public WrapperMessage setName(String value) {
        this.nameSet = true;
        this.name = value;
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean hasLabel() {
        return labelSet;
    }

    public WrapperMessage setLabel(String value) {
        this.labelSet = true;
        this.label = value;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasChild() {
        return childSet;
    }

    public WrapperMessage setChild(CountsMessage value) {
        // Rejects null with a NullPointerException before touching the flag, so a failed call
        // leaves childSet unchanged. Through this setter, childSet is never true while child is
        // null.
        Objects.requireNonNull(value);
        this.childSet = true;
        // Stores the reference itself, so later changes to that CountsMessage also show up in this
        // message.
        this.child = value;
        return this;
    }

    public CountsMessage getChild() {
        return child;
    }



    @Override
    public WrapperMessage readFrom(CodedInput input) {
        // Tags 10 and 18 are the string fields 1 and 2. Tag 26 is field 3 with wire type 2 and is
        // read as a nested CountsMessage.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                setName(input.readString());
                break;
            case 18:
                setLabel(input.readString());
                break;
            case 26:
                // Creates a fresh instance for each occurrence, so a second tag 26 replaces the
                // earlier child instead of merging into it.
                CountsMessage child = new CountsMessage();
                input.readMessage(child);
                // setChild runs only after readMessage returns, so the child is attached only if
                // its bytes were read without an exception.
                setChild(child);
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // On the protobuf wire, the field 3 child is length-prefixed, so its size counts a tag
        // byte, a length varint and the child's encoded bytes. An empty child still costs 2 bytes.
        int size = 0;

        if (hasName()) {
            size += CodedOutput.computeStringSize(1, getName());
        }
        if (hasLabel()) {
            size += CodedOutput.computeStringSize(2, getLabel());
        }
        if (hasChild()) {
            size += CodedOutput.computeMessageSize(3, getChild());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        if (hasName()) {
            output.writeString(1, getName());
        }
        if (hasLabel()) {
            output.writeString(2, getLabel());
        }
        if (hasChild()) {
            // Writes the child as field 3 with wire type 2, which matches tag 26 in readFrom.
            output.writeMessage(3, getChild());
        }
    }
}

// ---------------------------------------------------------------------------
// 5. MixedMessage — 2 string fields, 2 uint64 fields, 1 bool, 1 int32
// ---------------------------------------------------------------------------

public static final class MixedMessage extends BinaryMessage {
    /**
     * Creates an empty MixedMessage and passes data to parseFrom. The result is cast back to this
     * type.
     */
    public static MixedMessage fromBytes(byte[] data) {
        return (MixedMessage) new MixedMessage().parseFrom(data);
    }

    public String name = "";

    public boolean nameSet;

    public String title = "";

    public boolean titleSet;

    /**
     * Field 3, read and written as a uint64. A Java long keeps the same 64 bits, so unsigned
     * values above Long.MAX_VALUE show up as negative here.
     */
    public long timestamp = 0L;

    public boolean timestampSet;

    /**
     * Field 4. It uses the same uint64 encoding and the same sign rule as timestamp.
     */
    public long sequence = 0L;

    public boolean sequenceSet;

    /**
     * Field 5, a bool that is read through isEnabled.
     */
    public boolean enabled = false;

    public boolean enabledSet;

    /**
     * Field 6, the only signed int32 in this class.
     */
    public int count = 0;

    public boolean countSet;

    public int memoizedSize = -1;

    public boolean hasName() {
        return nameSet;
    }

    public MixedMessage setName(String value) {
        this.nameSet = true;
        this.name = value;
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean hasTitle() {
        return titleSet;
    }

    public MixedMessage setTitle(String value) {
        this.titleSet = true;
        this.title = value;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTimestamp() {
        return timestampSet;
    }

    public MixedMessage setTimestamp(long value) {
        this.timestampSet = true;
        this.timestamp = value;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasSequence() {
        return sequenceSet;
    }

    public MixedMessage setSequence(long value) {
        this.sequenceSet = true;
        this.sequence = value;
        return this;
    }

    public long getSequence() {
        return sequence;
    }

    public boolean hasEnabled() {
        return enabledSet;
    }

    public MixedMessage setEnabled(boolean value) {
        this.enabledSet = true;
        this.enabled = value;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasCount() {
        return countSet;
    }

    public MixedMessage setCount(int value) {
        this.countSet = true;
        this.count = value;
        return this;
    }

    public int getCount() {
        return count;
    }



    @Override
    public MixedMessage readFrom(CodedInput input) {
        // Tags 10 and 18 are the string fields 1 and 2. Tags 24, 32, 40 and 48 are the varint
        // fields 3 to 6.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                setName(input.readString());
                break;
            case 18:
                setTitle(input.readString());
                break;
            case 24:
                setTimestamp(input.readUInt64());
                break;
            case 32:
                setSequence(input.readUInt64());
                break;
            case 40:
                setEnabled(input.readBool());
                break;
            case 48:
                setCount(input.readInt32());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: name "id" and sequence 1 give 4 bytes (tag 10, length 2, two data bytes) plus 2
        // bytes (tag 32, value 1), 6 in total.
        int size = 0;

        if (hasName()) {
            size += CodedOutput.computeStringSize(1, getName());
        }
        if (hasTitle()) {
            size += CodedOutput.computeStringSize(2, getTitle());
        }
        if (hasTimestamp()) {
            size += CodedOutput.computeUInt64Size(3, getTimestamp());
        }
        if (hasSequence()) {
            size += CodedOutput.computeUInt64Size(4, getSequence());
        }
        if (hasEnabled()) {
            size += CodedOutput.computeBoolSize(5, isEnabled());
        }
        if (hasCount()) {
            size += CodedOutput.computeInt32Size(6, getCount());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        // Writes fields in order 1 to 6. Each write uses the same encoding as its case in readFrom
        // and its entry in getSerializedSize.
        if (hasName()) {
            output.writeString(1, getName());
        }
        if (hasTitle()) {
            output.writeString(2, getTitle());
        }
        if (hasTimestamp()) {
            output.writeUInt64(3, getTimestamp());
        }
        if (hasSequence()) {
            output.writeUInt64(4, getSequence());
        }
        if (hasEnabled()) {
            output.writeBool(5, isEnabled());
        }
        if (hasCount()) {
            output.writeInt32(6, getCount());
        }
    }
}

// ---------------------------------------------------------------------------
// 6. StringMessage — 3 string fields
// ---------------------------------------------------------------------------

public static final class StringMessage extends BinaryMessage {
    /**
     * Creates an empty StringMessage, parses data into it through parseFrom and casts the result
     * back.
     */
    public static StringMessage fromBytes(byte[] data) {
        return (StringMessage) new StringMessage().parseFrom(data);
    }

    public String name = "";

    public boolean nameSet;

    /**
     * Field 2. The setter's parameter has the same name, so the setter must assign through
     * this.value.
     */
    public String value = "";

    public boolean valueSet;

    public String label = "";

    public boolean labelSet;

    public int memoizedSize = -1;

    public boolean hasName() {
        return nameSet;
    }

    public StringMessage setName(String value) {
        this.nameSet = true;
        this.name = value;
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean hasValue() {
        return valueSet;
    }

    /**
     * this.value is needed here, because the bare name refers to the parameter. Without it, the
     * setter would leave the field unchanged while still setting valueSet.
     */
    public StringMessage setValue(String value) {
        this.valueSet = true;
        this.value = value;
        return this;
    }

    public String getValue() {
        return value;
    }

    public boolean hasLabel() {
        return labelSet;
    }

    public StringMessage setLabel(String value) {
        this.labelSet = true;
        this.label = value;
        return this;
    }

    public String getLabel() {
        return label;
    }



    @Override
    public StringMessage readFrom(CodedInput input) {
        // Tags 10, 18 and 26 are the three length-delimited fields 1 to 3.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                setName(input.readString());
                break;
            case 18:
                setValue(input.readString());
                break;
            case 26:
                setLabel(input.readString());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: with only label set to "", the size is 2 bytes (tag 26 and a zero length). The
        // other two fields add nothing because their flags are false.
        int size = 0;

        if (hasName()) {
            size += CodedOutput.computeStringSize(1, getName());
        }
        if (hasValue()) {
            size += CodedOutput.computeStringSize(2, getValue());
        }
        if (hasLabel()) {
            size += CodedOutput.computeStringSize(3, getLabel());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        if (hasName()) {
            output.writeString(1, getName());
        }
        if (hasValue()) {
            output.writeString(2, getValue());
        }
        if (hasLabel()) {
            output.writeString(3, getLabel());
        }
    }
}

// ---------------------------------------------------------------------------
// 7. IdMessage — int32 + string
// ---------------------------------------------------------------------------

public static final class IdMessage extends BinaryMessage {
    /**
     * Creates an empty IdMessage and parses data into it through parseFrom.
     */
    public static IdMessage fromBytes(byte[] data) {
        return (IdMessage) new IdMessage().parseFrom(data);
    }

    /**
     * Field 1, a signed int32 encoded as a varint.
     */
    public int code = 0;

    public boolean codeSet;

    /**
     * Field 2, a string that defaults to the empty string.
     */
    public String message = "";

    public boolean messageSet;

    public int memoizedSize = -1;

    public boolean hasCode() {
        return codeSet;
    }

    public IdMessage setCode(int value) {
        this.codeSet = true;
        this.code = value;
        return this;
    }

    public int getCode() {
        return code;
    }

    public boolean hasMessage() {
        return messageSet;
    }

    public IdMessage setMessage(String value) {
        this.messageSet = true;
        this.message = value;
        return this;
    }

    public String getMessage() {
        return message;
    }



    @Override
    public IdMessage readFrom(CodedInput input) {
        // Tag 8 is field 1 as a varint, and tag 18 is field 2 as a length-delimited value. Every
        // other tag goes to hasField.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 8:
                setCode(input.readInt32());
                break;
            case 18:
                setMessage(input.readString());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: code 7 and message "ok" give 2 + 4 = 6 bytes. Code -1 alone gives 1 tag byte
        // plus a ten-byte varint, 11 in total.
        int size = 0;

        if (hasCode()) {
            size += CodedOutput.computeInt32Size(1, getCode());
        }
        if (hasMessage()) {
            size += CodedOutput.computeStringSize(2, getMessage());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        if (hasCode()) {
            output.writeInt32(1, getCode());
        }
        if (hasMessage()) {
            output.writeString(2, getMessage());
        }
    }
}

// ---------------------------------------------------------------------------
// 8. BytesMessage — bytes field
// ---------------------------------------------------------------------------

public static final class BytesMessage extends BinaryMessage {
    /**
     * Creates an empty BytesMessage and parses data into it through parseFrom.
     */
    public static BytesMessage fromBytes(byte[] data) {
        return (BytesMessage) new BytesMessage().parseFrom(data);
    }

    /**
     * Starts as ByteString.EMPTY. payloadSet stays false until setPayload runs or tag 10 is read.
     */
    public ByteString payload = ByteString.EMPTY;

    public boolean payloadSet;

    public int memoizedSize = -1;

    public boolean hasPayload() {
        return payloadSet;
    }

    /**
     * Stores the given ByteString reference and marks field 1 present.
     */
    public BytesMessage setPayload(ByteString value) {
        this.payloadSet = true;
        this.payload = value;
        return this;
    }

    public ByteString getPayload() {
        return payload;
    }



    @Override
    public BytesMessage readFrom(CodedInput input) {
        // Tag 10 is the only known tag here: field 1 with wire type 2, read through readBytes.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                setPayload(input.readBytes());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // The size is a tag byte, a length varint and the payload length. For example, a 200-byte
        // payload gives 1 + 2 + 200 = 203 bytes.
        int size = 0;

        if (hasPayload()) {
            size += CodedOutput.computeBytesSize(1, getPayload());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        if (hasPayload()) {
            output.writeBytes(1, getPayload());
        }
    }
}

// ---------------------------------------------------------------------------
// 9. NestedMessage — bytes field + CountsMessage submessage
// ---------------------------------------------------------------------------

public static final class NestedMessage extends BinaryMessage {
    /**
     * Creates an empty NestedMessage and parses data into it through parseFrom.
     */
    public static NestedMessage fromBytes(byte[] data) {
        return (NestedMessage) new NestedMessage().parseFrom(data);
    }

    /**
     * Field 1, a bytes value that starts as ByteString.EMPTY.
     */
    public ByteString data = ByteString.EMPTY;

    public boolean dataSet;

    /**
     * Field 2, a submessage that stays null until set. Unlike in WrapperMessage, the child here is
     * field 2, so its tag is 18.
     */
    public CountsMessage child = null;

    public boolean childSet;

    public int memoizedSize = -1;

    public boolean hasData() {
        return dataSet;
    }

    public NestedMessage setData(ByteString value) {
        this.dataSet = true;
        this.data = value;
        return this;
    }

    public ByteString getData() {
        return data;
    }

    public boolean hasChild() {
        return childSet;
    }

    public NestedMessage setChild(CountsMessage value) {
        // Null is rejected before childSet changes, so this setter never leaves childSet true with
        // a null child.
        Objects.requireNonNull(value);
        this.childSet = true;
        this.child = value;
        return this;
    }

    public CountsMessage getChild() {
        return child;
    }



    @Override
    public NestedMessage readFrom(CodedInput input) {
        // Tag 10 is the bytes field and tag 18 is the nested CountsMessage. Both use wire type 2,
        // so they differ only in field number.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 10:
                setData(input.readBytes());
                break;
            case 18:
                // Creates a fresh child for each tag 18, so a later occurrence replaces the
                // earlier one. It is attached only after readMessage returns.
                CountsMessage child = new CountsMessage();
                input.readMessage(child);
                setChild(child);
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Adds the bytes field and the length-prefixed child. A child with nothing set still adds
        // 2 bytes (tag 18 and a zero length).
        int size = 0;

        if (hasData()) {
            size += CodedOutput.computeBytesSize(1, getData());
        }
        if (hasChild()) {
            size += CodedOutput.computeMessageSize(2, getChild());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        if (hasData()) {
            output.writeBytes(1, getData());
        }
        if (hasChild()) {
            output.writeMessage(2, getChild());
        }
    }
}

// ---------------------------------------------------------------------------
// 10. LargeMessage — 10 fields including a CountsMessage submessage
// ---------------------------------------------------------------------------

public static final class LargeMessage extends BinaryMessage {
    /**
     * Field 1, stored as an int but read and written as a uint32. Values above Integer.MAX_VALUE
     * therefore show up as negative ints.
     */
    public int id = 0;

    public boolean idSet;

    public String name = "";

    public boolean nameSet;

    public String kind = "";

    public boolean kindSet;

    public String description = "";

    public boolean descriptionSet;

    /**
     * Field 5, a signed int32, unlike id, which uses the unsigned encoding.
     */
    public int level = 0;

    public boolean levelSet;

    public String owner = "";

    public boolean ownerSet;

    public String token = "";

    public boolean tokenSet;

    public String text = "";

    public boolean textSet;

    /**
     * Field 9, a submessage that stays null until set or read from tag 74.
     */
    public CountsMessage nested = null;

    public boolean nestedSet;

    /**
     * Field 10, the highest field number here. Its varint tag 80 still fits in one byte.
     */
    public int priority = 0;

    public boolean prioritySet;

    public int memoizedSize = -1;

    public boolean hasId() {
        return idSet;
    }

    public LargeMessage setId(int value) {
        this.idSet = true;
        this.id = value;
        return this;
    }

    public int getId() {
        return id;
    }

    public boolean hasName() {
        return nameSet;
    }

    public LargeMessage setName(String value) {
        this.nameSet = true;
        this.name = value;
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean hasKind() {
        return kindSet;
    }

    public LargeMessage setKind(String value) {
        this.kindSet = true;
        this.kind = value;
        return this;
    }

    public String getKind() {
        return kind;
    }

    public boolean hasDescription() {
        return descriptionSet;
    }

    public LargeMessage setDescription(String value) {
        this.descriptionSet = true;
        this.description = value;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasLevel() {
        return levelSet;
    }

    public LargeMessage setLevel(int value) {
        this.levelSet = true;
        this.level = value;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasOwner() {
        return ownerSet;
    }

    public LargeMessage setOwner(String value) {
        this.ownerSet = true;
        this.owner = value;
        return this;
    }

    public String getOwner() {
        return owner;
    }

    public boolean hasToken() {
        return tokenSet;
    }

    public LargeMessage setToken(String value) {
        this.tokenSet = true;
        this.token = value;
        return this;
    }

    public String getToken() {
        return token;
    }

    public boolean hasText() {
        return textSet;
    }

    public LargeMessage setText(String value) {
        this.textSet = true;
        this.text = value;
        return this;
    }

    /**
     * The getter for field 8 is named getTextValue, not getText. The size and write code call it
     * by this name.
     */
    public String getTextValue() {
        return text;
    }

    public boolean hasNested() {
        return nestedSet;
    }

    public LargeMessage setNested(CountsMessage value) {
        // Null is rejected before nestedSet changes, so this setter never leaves nested present
        // but null.
        Objects.requireNonNull(value);
        this.nestedSet = true;
        this.nested = value;
        return this;
    }

    public CountsMessage getNested() {
        return nested;
    }

    public boolean hasPriority() {
        return prioritySet;
    }

    public LargeMessage setPriority(int value) {
        this.prioritySet = true;
        this.priority = value;
        return this;
    }

    public int getPriority() {
        return priority;
    }



    @Override
    public LargeMessage readFrom(CodedInput input) {
        // Tags follow field × 8 + type. Tags 8, 40 and 80 are varints for fields 1, 5 and 10. Tags
        // 18, 26, 34, 50, 58 and 66 are strings for fields 2, 3, 4, 6, 7 and 8. Tag 74 is the
        // nested message at field 9.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 8:
                // readUInt32 here pairs with writeUInt32 in writeFields, so id uses the unsigned
                // encoding in both directions.
                setId(input.readUInt32());
                break;
            case 18:
                setName(input.readString());
                break;
            case 26:
                setKind(input.readString());
                break;
            case 34:
                setDescription(input.readString());
                break;
            case 40:
                setLevel(input.readInt32());
                break;
            case 50:
                setOwner(input.readString());
                break;
            case 58:
                setToken(input.readString());
                break;
            case 66:
                setText(input.readString());
                break;
            case 74:
                // Creates a fresh CountsMessage for each tag 74, so a repeated field 9 keeps only
                // the last one read.
                CountsMessage nested = new CountsMessage();
                input.readMessage(nested);
                setNested(nested);
                break;
            case 80:
                setPriority(input.readInt32());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: id 1, name "a" and an empty nested message give 2 + 3 + 2 = 7 bytes.
        int size = 0;

        if (hasId()) {
            size += CodedOutput.computeUInt32Size(1, getId());
        }
        if (hasName()) {
            size += CodedOutput.computeStringSize(2, getName());
        }
        if (hasKind()) {
            size += CodedOutput.computeStringSize(3, getKind());
        }
        if (hasDescription()) {
            size += CodedOutput.computeStringSize(4, getDescription());
        }
        if (hasLevel()) {
            size += CodedOutput.computeInt32Size(5, getLevel());
        }
        if (hasOwner()) {
            size += CodedOutput.computeStringSize(6, getOwner());
        }
        if (hasToken()) {
            size += CodedOutput.computeStringSize(7, getToken());
        }
        if (hasText()) {
            size += CodedOutput.computeStringSize(8, getTextValue());
        }
        if (hasNested()) {
            size += CodedOutput.computeMessageSize(9, getNested());
        }
        if (hasPriority()) {
            size += CodedOutput.computeInt32Size(10, getPriority());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        // The writes follow the order and encodings of getSerializedSize exactly, which keeps the
        // cached size equal to the number of bytes produced.
        if (hasId()) {
            output.writeUInt32(1, getId());
        }
        if (hasName()) {
            output.writeString(2, getName());
        }
        if (hasKind()) {
            output.writeString(3, getKind());
        }
        if (hasDescription()) {
            output.writeString(4, getDescription());
        }
        if (hasLevel()) {
            output.writeInt32(5, getLevel());
        }
        if (hasOwner()) {
            output.writeString(6, getOwner());
        }
        if (hasToken()) {
            output.writeString(7, getToken());
        }
        if (hasText()) {
            output.writeString(8, getTextValue());
        }
        if (hasNested()) {
            output.writeMessage(9, getNested());
        }
        if (hasPriority()) {
            output.writeInt32(10, getPriority());
        }
    }
}

// ---------------------------------------------------------------------------
// 11. MetricsMessage — 11 mixed fields
// ---------------------------------------------------------------------------

public static final class MetricsMessage extends BinaryMessage {
    /**
     * Field 1, a signed int32 encoded as a varint.
     */
    public int number = 0;

    public boolean numberSet;

    /**
     * Field 2, a signed int64 here, unlike the uint64 timestamp in MixedMessage. Both are varints
     * on the wire.
     */
    public long timestamp = 0L;

    public boolean timestampSet;

    public String name = "";

    public boolean nameSet;

    public String label = "";

    public boolean labelSet;

    public String summary = "";

    public boolean summarySet;

    public String detail = "";

    public boolean detailSet;

    public String token = "";

    public boolean tokenSet;

    /**
     * Defaults to 1, not 0. getRank returns 1 while hasRank is false, and that default is not
     * written, because writeFields checks the flag.
     */
    public int rank = 1;

    public boolean rankSet;

    public int score = 0;

    public boolean scoreSet;

    public int count = 0;

    public boolean countSet;

    /**
     * Field 11. Its tag, 90, is the largest in this file and still fits in one byte.
     */
    public String status = "";

    public boolean statusSet;

    public int memoizedSize = -1;

    public boolean hasNumber() {
        return numberSet;
    }

    public MetricsMessage setNumber(int value) {
        this.numberSet = true;
        this.number = value;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public boolean hasTimestamp() {
        return timestampSet;
    }

    public MetricsMessage setTimestamp(long value) {
        this.timestampSet = true;
        this.timestamp = value;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasName() {
        return nameSet;
    }

    public MetricsMessage setName(String value) {
        this.nameSet = true;
        this.name = value;
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean hasLabel() {
        return labelSet;
    }

    public MetricsMessage setLabel(String value) {
        this.labelSet = true;
        this.label = value;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasSummary() {
        return summarySet;
    }

    public MetricsMessage setSummary(String value) {
        this.summarySet = true;
        this.summary = value;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The only clear method in the file. It resets presence and restores the empty default, so
     * writeFields and getSerializedSize skip field 6 again. memoizedSize keeps its old value, so
     * getSerializedSize must run again before computeSerializedSize reflects the change.
     */
    public MetricsMessage clearDetail() {
        detailSet = false;
        detail = "";
        return this;
    }

    public boolean hasDetail() {
        return detailSet;
    }

    public MetricsMessage setDetail(String value) {
        this.detailSet = true;
        this.detail = value;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public boolean hasToken() {
        return tokenSet;
    }

    public MetricsMessage setToken(String value) {
        this.tokenSet = true;
        this.token = value;
        return this;
    }

    public String getToken() {
        return token;
    }

    public boolean hasRank() {
        return rankSet;
    }

    public MetricsMessage setRank(int value) {
        this.rankSet = true;
        this.rank = value;
        return this;
    }

    public int getRank() {
        return rank;
    }

    public boolean hasScore() {
        return scoreSet;
    }

    public MetricsMessage setScore(int value) {
        this.scoreSet = true;
        this.score = value;
        return this;
    }

    public int getScore() {
        return score;
    }

    public boolean hasCount() {
        return countSet;
    }

    public MetricsMessage setCount(int value) {
        this.countSet = true;
        this.count = value;
        return this;
    }

    public int getCount() {
        return count;
    }

    public boolean hasStatus() {
        return statusSet;
    }

    public MetricsMessage setStatus(String value) {
        this.statusSet = true;
        this.status = value;
        return this;
    }

    public String getStatus() {
        return status;
    }



    @Override
    public MetricsMessage readFrom(CodedInput input) {
        // Tags 8, 16, 64, 72 and 80 are the varint fields 1, 2, 8, 9 and 10. Tags 26 to 58, in
        // steps of 8, are the string fields 3 to 7. Tag 90 is the string field 11, since 11 × 8 +
        // 2 = 90.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            case 8:
                setNumber(input.readInt32());
                break;
            case 16:
                // readInt64 matches the writeInt64 used for field 2 in writeFields.
                setTimestamp(input.readInt64());
                break;
            case 26:
                setName(input.readString());
                break;
            case 34:
                setLabel(input.readString());
                break;
            case 42:
                setSummary(input.readString());
                break;
            case 50:
                setDetail(input.readString());
                break;
            case 58:
                setToken(input.readString());
                break;
            case 64:
                setRank(input.readInt32());
                break;
            case 72:
                setScore(input.readInt32());
                break;
            case 80:
                setCount(input.readInt32());
                break;
            case 90:
                setStatus(input.readString());
                break;
            default:
                if (!hasField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: number 5 and status "ok" give 2 bytes plus 4 bytes (tag 90, length 2, two data
        // bytes), 6 in total.
        int size = 0;

        if (hasNumber()) {
            size += CodedOutput.computeInt32Size(1, getNumber());
        }
        if (hasTimestamp()) {
            size += CodedOutput.computeInt64Size(2, getTimestamp());
        }
        if (hasName()) {
            size += CodedOutput.computeStringSize(3, getName());
        }
        if (hasLabel()) {
            size += CodedOutput.computeStringSize(4, getLabel());
        }
        if (hasSummary()) {
            size += CodedOutput.computeStringSize(5, getSummary());
        }
        if (hasDetail()) {
            size += CodedOutput.computeStringSize(6, getDetail());
        }
        if (hasToken()) {
            size += CodedOutput.computeStringSize(7, getToken());
        }
        if (hasRank()) {
            size += CodedOutput.computeInt32Size(8, getRank());
        }
        if (hasScore()) {
            size += CodedOutput.computeInt32Size(9, getScore());
        }
        if (hasCount()) {
            size += CodedOutput.computeInt32Size(10, getCount());
        }
        if (hasStatus()) {
            size += CodedOutput.computeStringSize(11, getStatus());
        }

        memoizedSize = size;
        return size;
    }

    @Override
    public void writeFields(CodedOutput output) throws IOException {
        // Writes the fields in ascending order 1 to 11, matching getSerializedSize field for
        // field, including the skipped rank default.
        if (hasNumber()) {
            output.writeInt32(1, getNumber());
        }
        if (hasTimestamp()) {
            output.writeInt64(2, getTimestamp());
        }
        if (hasName()) {
            output.writeString(3, getName());
        }
        if (hasLabel()) {
            output.writeString(4, getLabel());
        }
        if (hasSummary()) {
            output.writeString(5, getSummary());
        }
        if (hasDetail()) {
            output.writeString(6, getDetail());
        }
        if (hasToken()) {
            output.writeString(7, getToken());
        }
        if (hasRank()) {
            output.writeInt32(8, getRank());
        }
        if (hasScore()) {
            output.writeInt32(9, getScore());
        }
        if (hasCount()) {
            output.writeInt32(10, getCount());
        }
        if (hasStatus()) {
            output.writeString(11, getStatus());
        }
    }
}

}
