package unnamed

/**
 * Marker the dialog builders take on (GroupCreateDialog.Builder); its callers use no member of it.
 */
interface DialogTextSetter
