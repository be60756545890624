package com.nokia.oss.mofmet.metaif.types;

/**
 * 
 * This class is a container for the possible Maintenance Mode values for
 * Managed Objects.
 * 
 */
public final class MaintenanceModes
{
    /**
     * Not instantiable; the modes are only the constants below.
     */
    private MaintenanceModes()
    {
    }

    public static final Mode OFF = new Mode("mmOff");
    public static final Mode ON_ROOT = new Mode("mmRoot");
    public static final Mode ON_ELEMENT = new Mode("mmElem");
    public static final Mode ON_CHILD = new Mode("mmChild");
    public static final Mode ON_CHILD_ELEMENT = new Mode("mmCE");

    /**
     * Defines the possible values for a managed object's maintenance mode.
     */
    public static class Mode
    {
        private String myName;

        /**
         * Protected, so subclasses and this package can define further modes.
         */
        protected Mode(String name)
        {
            myName = name;
        }

        @Override
        public int hashCode()
        {
            return myName.hashCode();
        }

        @Override
        public String toString()
        {
            return myName;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == null)
                return false;
            // Equal to any non-null object whose toString() returns this name.
            return myName.equals(obj.toString());
        }
    }

}
