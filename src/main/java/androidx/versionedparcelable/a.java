package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import unnamed.ParcelMap;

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
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ParcelMap(), new ParcelMap(),
                new ParcelMap());
    }

    private a(Parcel parcel, int start, int end, String indent,
            ParcelMap readEnums, ParcelMap writeEnums, ParcelMap parcelizers) {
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
    public void E(int val) {
        this.e.writeInt(val);
    }

    @Override
    protected void C(CharSequence val) {
        TextUtils.writeToParcel(val, this.e, 0);
    }

    @Override
    public void y(boolean val) {
        this.e.writeInt(val ? 1 : 0);
    }

    @Override
    public void I(String val) {
        this.e.writeString(val);
    }

    // Writes the length followed by the bytes, or -1 for null.
    @Override
    public void A(byte[] bytes) {
        if (bytes != null) {
            this.e.writeInt(bytes.length);
            this.e.writeByteArray(bytes);
            return;
        }
        this.e.writeInt(-1);
    }

    // Back-fills the size of the field being written.
    @Override
    public void a() {
        // Overwrites the placeholder written by w() with the field's full length, header included;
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
    protected VersionedParcel b() {
        // The sub-parcel starts here and ends at the next field once reading has moved on,
        // otherwise at the outer end; enum and parcelizer maps are shared.
        VersionedParcel versionedParcel = new a(this.e,
                this.e.dataPosition(),
                this.j == this.f ? this.g : this.j,
                new StringBuilder().append(this.h).append("  ").toString(), this.a, this.b,
                this.c);
        return versionedParcel;
    }

    @Override
    public int o() {
        return this.e.readInt();
    }

    @Override
    public boolean g() {
        return this.e.readInt() != 0;
    }

    @Override
    protected CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    @Override
    public String s() {
        return this.e.readString();
    }

    @Override
    public byte[] i() {
        int length = this.e.readInt();
        // -1, as written by A(null), reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public Parcelable q() {
        return this.e
                .readParcelable(getClass().getClassLoader());
    }

    // Starts a field: reserves room for its size and writes its id.
    @Override
    public void w(int fieldId) {
        // Closes the previous field before the new one begins.
        a();
        this.i = fieldId;
        this.d.put(this.i, this.e.dataPosition());
        // Placeholder for the size, filled in by a().
        E(0);
        E(this.i);
    }

    // Moves the read position forward until the given field is reached.
    @Override
    public boolean m(int fieldId) {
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
    public void G(Parcelable p) {
        this.e.writeParcelable(p, 0);
    }
}
