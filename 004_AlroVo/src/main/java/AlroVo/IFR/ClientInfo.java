/*
 * Carries the facts that identify a calling client. Four strings name its subsystem, computer, id
 * and user. The credential and audit values are CORBA Any values, so they can hold data of any IDL
 * type, and the receiver must check their type code before taking a value out.
 */
package AlroVo.IFR;

public final class ClientInfo implements org.omg.CORBA.portable.IDLEntity{
    public ClientInfo() {
    }

    public ClientInfo(String _client_subsystem,
                      String _client_computer,
                      String _client_id,
                      String _user,
                      org.omg.CORBA.Any _credential,
                      org.omg.CORBA.Any _audit) {
        client_subsystem = _client_subsystem;
        client_computer = _client_computer;
        client_id = _client_id;
        user = _user;
        credential = _credential;
        audit = _audit;
    }

    public String client_subsystem;
    public String client_computer;
    public String client_id;
    public String user;
    public org.omg.CORBA.Any credential;
    public org.omg.CORBA.Any audit;
}
