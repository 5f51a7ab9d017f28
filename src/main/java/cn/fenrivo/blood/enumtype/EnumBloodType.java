/*
 * Maps a level index from 0 to 3 onto a fixed numeric value per constant; each constant also keeps
 * its own name as a public string.
 */
package cn.fenrivo.blood.enumtype;

public enum EnumBloodType {
    more_less("more_less") {
        @Override
        public Double getDouble() {
            return 0.5;
        }
    },
    less("less"){
        @Override
        public Double getDouble() {
            return 1.5;
        }
    },
    normal("normal"){
        @Override
        public Double getDouble() {
            return 2.5;
        }
    },
    more("more"){
        @Override
        public Double getDouble() {
            return 4.5;
        }
    };

    public String bloodtype;
    EnumBloodType(String bloodtype){
        this.bloodtype=bloodtype;
    }

    public abstract Double getDouble();

    /**
     * Index 0 gives 0.5, 1 gives 1.5, 2 gives 2.5 and 3 gives 4.5; any other index falls back to
     * the index-0 value 0.5. The argument must be non-null, because the switch unboxes it.
     */
    public static Double getBloodType(Integer bloodtype){
        Double mType;
        switch (bloodtype){
            case 0:
                mType=more_less.getDouble();
                break;
            case 1:
                mType=less.getDouble();
                break;
            case 2:
                mType=normal.getDouble();
                break;
            case 3:
                mType=more.getDouble();
                break;
            default:
                mType=more_less.getDouble();
                break;
        }
        return mType;
    }
}
