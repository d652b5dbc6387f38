/*
 * Holds vehicle fields decoded from a VIN in final fields, tagged NetworkType.VIN through
 * BaseMessage. describe renders them as a two-line summary.
 */
package unnamed;

public final class VinRecord extends BaseMessage {
    public final String wmi;
    public final String make;
    public final String series;
    public final String bodyType;
    public final String engine;
    public final String plant;
    public final int serial;
    public final char checkDigit;
    public final String vehicleType;

    public VinRecord(String wmi, String make, String series,
              String bodyType, String engine, String plant,
              int serial, char checkDigit, String vehicleType) {
        // Tags the message with the VIN network type before any field is set.
        super(NetworkType.VIN);
        this.wmi = wmi;
        this.make = make;
        this.series = series;
        this.bodyType = bodyType;
        this.engine = engine;
        this.plant = plant;
        this.serial = serial;
        this.checkDigit = checkDigit;
        this.vehicleType = vehicleType;
    }

    public String getWmi() {
        return wmi;
    }

    public String getPlant() {
        return plant;
    }

    public int getSerial() {
        return serial;
    }

    public String getEngine() {
        return engine;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public char getCheckDigit() {
        return checkDigit;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getSeries() {
        return series;
    }

    public String getMake() {
        return make;
    }

    @Override
    public String describe() {
        // 50 is only the starting capacity; the builder grows for longer text.
        StringBuilder vin = new StringBuilder(50);
        vin.append(make).append(' ');
        vin.append(series).append(' ');
        vin.append(bodyType).append('\n');
        // Only engine is null-checked; other null strings are appended as "null". For example,
        // make "Ford", series "F150", body "Truck", no engine, serial 12345, check '7' and type
        // "Pickup" give "Ford F150 Truck\n12345 7 Pickup\n".
        if (engine != null) {
            vin.append(engine).append(' ');
        }
        vin.append(serial).append(' ').append(checkDigit).append(' ');
        vin.append(vehicleType).append('\n');
        return vin.toString();
    }
}
