/*
 * Payload is a protobuf-style message with four optional scalar fields and one repeated string
 * field, and each scalar is paired with a has flag. readFrom pulls tags from a CodedInput until
 * tag 0 and routes each tag to a setter or to addItem. writeFields emits only the fields whose
 * flag is set, in field-number order 1 to 5. getSerializedSize counts the bytes and caches the
 * total in memoizedSize, which computeSerializedSize then reuses.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PayloadProtos {
    public static final class Payload extends BinaryMessage {
        /**
         * A scalar is emitted only when its has flag is true, so a 0 or false passed through a
         * setter is still written.
         */
        public int version = 0;
        public boolean hasVersion;
        public boolean enabled = false;
        public boolean hasEnabled;
        public int count = 0;
        public boolean hasCount;
        public boolean flag = false;
        public boolean hasFlag;
        /**
         * This starts as the shared immutable empty list, and addItem swaps in an ArrayList before
         * the first add.
         */
        public List<String> items = Collections.emptyList();
        /**
         * -1 marks the size as not yet computed, and getSerializedSize fills it in.
         */
        public int memoizedSize = -1;

        public static Payload parseFrom2(byte[] length) {
            return (Payload) new Payload().parseFrom(length);
        }

        public static Payload parseFrom(CodedInput input) {
            return new Payload().readFrom(input);
        }

        public Payload setVersion(int version) {
            this.hasVersion = true;
            this.version = version;
            return this;
        }

        @Override
        public Payload readFrom(CodedInput length) {
            // A tag is the field number times 8 plus the wire type. Tags 8, 16, 24 and 32 are
            // fields 1 to 4 as varints, and 42 is field 5 length-delimited.
            while (true) {
                int tag = length.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    // Any other tag goes to hasField, and when that returns false,
                                    // reading stops and keeps the fields read so far.
                                    if (!this.hasField(length, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.addItem(length.readString());
                                }
                            } else {
                                this.setFlag(length.readBool());
                            }
                        } else {
                            // Count uses the unsigned varint reader, matching the uint32 forms
                            // that writeFields and getSerializedSize use for field 3.
                            this.setCount(length.readUInt32());
                        }
                    } else {
                        this.setEnabled(length.readBool());
                    }
                } else {
                    this.setVersion(length.readInt32());
                }
            }
        }

        public Payload addItem(String value) {
            // A null item throws NullPointerException before the list is touched.
            Objects.requireNonNull(value);
            // The initial emptyList cannot be added to, so the first item replaces it with a
            // mutable list.
            if (this.items.isEmpty()) {
                this.items = new ArrayList<String>();
            }
            this.items.add(value);
            return this;
        }

        public Payload setEnabled(boolean enabled) {
            this.hasEnabled = true;
            this.enabled = enabled;
            return this;
        }

        public int getItemsCount() {
            return this.items.size();
        }

        @Override
        public int computeSerializedSize() {
            // Only a negative cache triggers a full recount, and the result is then read back from
            // memoizedSize.
            if (this.memoizedSize < 0) {
                this.getSerializedSize();
            }
            return this.memoizedSize;
        }

        public boolean getFlag() {
            return this.flag;
        }

        public boolean hasFlag() {
            return this.hasFlag;
        }

        public Payload setFlag(boolean flag) {
            this.hasFlag = true;
            this.flag = flag;
            return this;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public int getVersion() {
            return this.version;
        }

        public boolean hasEnabled() {
            return this.hasEnabled;
        }

        public List<String> getItemsList() {
            return this.items;
        }

        public int getCount() {
            return this.count;
        }

        @Override
        public int getSerializedSize() {
            int size;
            int itemsSize = 0;
            if (this.hasVersion()) {
                size = 0 + CodedOutput.computeInt32Size(1, this.getVersion());
            } else {
                size = 0;
            }
            if (this.hasEnabled()) {
                size += CodedOutput.computeBoolSize(2, this.getEnabled());
            }
            if (this.hasCount()) {
                size += CodedOutput.computeUInt32Size(3, this.getCount());
            }
            if (this.hasFlag()) {
                size += CodedOutput.computeBoolSize(4, this.getFlag());
            }
            // Items are summed on their own so their tag bytes can be added once at the end. For
            // example, three items add three tag bytes, because tag 42 is below 128 and fits in
            // one varint byte.
            Iterator<String> iterator = this.getItemsList().iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                itemsSize += CodedOutput.computeStringSize(item);
            }
            // one tag byte per repeated item
            int total = size + itemsSize + this.getItemsList().size() * 1;
            this.memoizedSize = total;
            return total;
        }

        public boolean hasVersion() {
            return this.hasVersion;
        }

        public boolean hasCount() {
            return this.hasCount;
        }

        @Override
        public void writeFields(CodedOutput output) throws IOException {
            // The write order and has checks mirror getSerializedSize, so the cached size matches
            // the bytes written.
            if (this.hasVersion()) {
                output.writeInt32(1, this.getVersion());
            }
            if (this.hasEnabled()) {
                output.writeBool(2, this.getEnabled());
            }
            if (this.hasCount()) {
                output.writeUInt32(3, this.getCount());
            }
            if (this.hasFlag()) {
                output.writeBool(4, this.getFlag());
            }
            // Each item is written as its own field 5 entry in list order, and readFrom re-adds
            // them in the same order through addItem.
            Iterator<String> iterator = this.getItemsList().iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                output.writeString(5, item);
            }
        }

        public Payload setCount(int count) {
            this.hasCount = true;
            this.count = count;
            return this;
        }
    }
}
