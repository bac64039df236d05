package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

class a extends VersionedParcel {

    // End of the readable region.
    private final int g;

    // Start position of each written field, keyed by field id.
    private final SparseIntArray d;

    // Next read position.
    private int j;

    // Start of the readable region.
    private final int f;

    private final Parcel e;

    // Prefix for nested sub-parcels.
    private final String h;

    // Field currently being written.
    private int i;

    // Field id last read.
    private int k;

    a(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(),
                new ArrayMap());
    }

    private a(Parcel parcel, int start, int end, String indent,
            ArrayMap readEnums, ArrayMap writeEnums, ArrayMap parcelizers) {
        super(readEnums, writeEnums, parcelizers);
        this.d = new SparseIntArray();
        // -1 means no field has been written or read yet.
        this.i = -1;
        this.k = -1;
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = start;
        this.h = indent;
    }

    @Override
    public void writeInt(int val) {
        this.e.writeInt(val);
    }

    @Override
    protected void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, this.e, 0);
    }

    @Override
    public void writeBoolean(boolean val) {
        this.e.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeString(String val) {
        this.e.writeString(val);
    }

    // Writes the length followed by the bytes, or -1 for null.
    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.e.writeInt(bytes.length);
            this.e.writeByteArray(bytes);
            return;
        }
        this.e.writeInt(-1);
    }

    // Back-fills the size of the field being written.
    @Override
    public void closeField() {
        // Overwrites the placeholder written by setOutputField() with the field's full length, header included;
        // a field started at 100 with the parcel now at 120 gets 20.
        if (this.i >= 0) {
            int position = this.d.get(this.i);
            int index = this.e.dataPosition();
            this.e.setDataPosition(position);
            this.e.writeInt(index - position);
            this.e.setDataPosition(index);
        }
    }

    @Override
    protected VersionedParcel createSubParcel() {
        // The sub-parcel starts here and ends at the next field once reading has moved on,
        // otherwise at the outer end; enum and parcelizer maps are shared.
        VersionedParcel versionedParcel = new a(this.e,
                this.e.dataPosition(),
                this.j == this.f ? this.g : this.j,
                new StringBuilder().append(this.h).append("  ").toString(), this.mReadCache, this.mWriteCache,
                this.mParcelizerCache);
        return versionedParcel;
    }

    @Override
    public int readInt() {
        return this.e.readInt();
    }

    @Override
    public boolean readBoolean() {
        return this.e.readInt() != 0;
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    @Override
    public String readString() {
        return this.e.readString();
    }

    @Override
    public byte[] readByteArray() {
        int length = this.e.readInt();
        // -1, as written by writeByteArray(null), reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public Parcelable readParcelable() {
        return this.e
                .readParcelable(getClass().getClassLoader());
    }

    // Starts a field: reserves room for its size and writes its id.
    @Override
    public void setOutputField(int fieldId) {
        // Closes the previous field before the new one begins.
        closeField();
        this.i = fieldId;
        this.d.put(this.i, this.e.dataPosition());
        // Placeholder for the size, filled in by closeField().
        writeInt(0);
        writeInt(this.i);
    }

    // Moves the read position forward until the given field is reached.
    @Override
    public boolean readField(int fieldId) {
        // Each record is a size, then an id; j jumps by size to the next record.
        while (this.j < this.g) {
            if (this.k == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so "10" sorts before "9"; the scan stops once
            // the current id sorts past the requested one.
            if (String.valueOf(this.k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.e.setDataPosition(this.j);
            int size = this.e.readInt();
            this.k = this.e.readInt();
            this.j += size;
        }
        return this.k == fieldId;
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.e.writeParcelable(p, 0);
    }

    // The remaining field types of VersionedParcel go straight to the parcel.
    @Override
    protected void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            this.e.writeInt(b.length);
            this.e.writeByteArray(b, offset, len);
            return;
        }
        this.e.writeInt(-1);
    }

    @Override
    protected void writeLong(long val) {
        this.e.writeLong(val);
    }

    @Override
    protected void writeFloat(float val) {
        this.e.writeFloat(val);
    }

    @Override
    protected void writeDouble(double val) {
        this.e.writeDouble(val);
    }

    @Override
    protected void writeStrongBinder(IBinder val) {
        this.e.writeStrongBinder(val);
    }

    @Override
    protected void writeStrongInterface(IInterface val) {
        this.e.writeStrongInterface(val);
    }

    @Override
    protected void writeBundle(Bundle val) {
        this.e.writeBundle(val);
    }

    @Override
    protected long readLong() {
        return this.e.readLong();
    }

    @Override
    protected float readFloat() {
        return this.e.readFloat();
    }

    @Override
    protected double readDouble() {
        return this.e.readDouble();
    }

    @Override
    protected IBinder readStrongBinder() {
        return this.e.readStrongBinder();
    }

    @Override
    protected Bundle readBundle() {
        return this.e.readBundle(getClass().getClassLoader());
    }
}
